// Stand-in for the maker's recognition service stark.common.apis.ApiManager (not served). The
// online animal and plant recognition can't be had: this stand-in reads the picture and answers,
// in the service's result shape, with what it can see itself (size and average colour), plainly
// labelled as the stand-in's answer.
package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import resultcallback.ResultCallback;
import stark.common.apis.base.BaikeInfo;
import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.utils.RxUtil;

public class ApiManager {
    private static final ImgApi IMG_API = new ImgApi();

    public static ImgApi imgApi() {
        return IMG_API;
    }

    public static class ImgApi {

        /**
         * Answers on the main thread, unless owner is destroyed by then: onResult(true, "", a list
         * of one ImgAnimalRet) for a readable picture, onResult(false, message, null) otherwise.
         */
        public void identifyAnimal(LifecycleOwner owner, Uri uri, ResultCallback callback) {
            identify(owner, uri, true, callback);
        }

        /**
         * As identifyAnimal, with a list of one ImgPlantRet.
         */
        public void identifyPlant(LifecycleOwner owner, Uri uri, ResultCallback callback) {
            identify(owner, uri, false, callback);
        }

        private void identify(LifecycleOwner owner, Uri uri, boolean animal, ResultCallback callback) {
            RxUtil.create(new RxUtil.Callback<List<Object>>() {
                @Override
                public void doBackground(ObservableEmitter<List<Object>> emitter) {
                    List<Object> list = new ArrayList<>();
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    decode(uri, bounds);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = Math.max(1, Math.max(bounds.outWidth, bounds.outHeight) / 64);
                    Bitmap bitmap = bounds.outWidth > 0 ? decode(uri, options) : null;
                    if (bitmap != null) {
                        String size = bounds.outWidth + " × " + bounds.outHeight;
                        BaikeInfo info = new BaikeInfo();
                        info.description = String.format(Locale.ROOT, "Offline stand-in answer: the %s recognition service is not part of this build. The picture is %s pixels and its average colour is %s.",
                                animal ? "animal" : "plant", size, averageColour(bitmap));
                        info.baike_url = uri.toString();
                        String name = "Not recognised (offline): " + size + " picture";
                        if (animal) {
                            ImgAnimalRet ret = new ImgAnimalRet();
                            ret.name = name;
                            ret.baike_info = info;
                            list.add(ret);
                        } else {
                            ImgPlantRet ret = new ImgPlantRet();
                            ret.name = name;
                            ret.baike_info = info;
                            list.add(ret);
                        }
                    }
                    emitter.onNext(list);
                }

                @Override
                public void accept(List<Object> list) {
                    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }
                    if (list.isEmpty()) {
                        callback.onResult(false, "The picture could not be read: " + uri, null);
                    } else {
                        callback.onResult(true, "", list);
                    }
                }
            });
        }

        private static Bitmap decode(Uri uri, BitmapFactory.Options options) {
            try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * @return the mean of all pixels as "#RRGGBB"
         */
        private static String averageColour(Bitmap bitmap) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            long red = 0, green = 0, blue = 0;
            for (int pixel : pixels) {
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
            }
            return String.format(Locale.ROOT, "#%02X%02X%02X", red / pixels.length, green / pixels.length, blue / pixels.length);
        }
    }
}
