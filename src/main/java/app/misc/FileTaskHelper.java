/*
 * Bundles several jobs in one class, with kind choosing the role and the untyped data and payload
 * fields holding that role's state. Kind 5 is a polynomial: its coefficients, highest degree
 * first, are in data and its ModulusGF field is in payload. add, subtract, scale and multiply
 * return other kind-5 objects and never write into this one's array. Kind 2 wraps a
 * HistogramBinarizer in payload, caches its black matrix in data, and binarizes single rows using
 * buffers held on the binarizer. cleanOldLogs treats the payload of the helper it gets as a log
 * directory, and each callback method casts data and payload to the collaborators it needs, so an
 * instance must be built with those types.
 */
package app.misc;

import flc.ast.R;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.core.content.FileProvider;

import barcode.HistogramBinarizer;
import barcode.ModulusGF;

import callback.ResultCallback;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.X_2;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.lanvibex.lib.model.AeExportInfo;
import com.valtaza.lanvibex.lib.ui.AeExportedFragment;
import com.valtaza.usersys.lib.oss.ObaCreator;
import com.valtaza.usersys.lib.oss.bean.StsInfo;

import flc.ast.activity.BigFileActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import logstore.LogStore;
import logupload.LogUploader;
import logutil.LogFileHelper;
import logutil.TextHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rpc.RpcHolder;

import stark.common.apis.HumanApi;
import stark.common.apis.base.HmSegRet;
import stark.common.basic.retrofit.INewReqRetCallback;

import sts.StsRequest;

public final class FileTaskHelper implements OnSelectListener, INewReqRetCallback, OnConfirmListener, ResultCallback {
    /**
     * Written only inside getInstance's lock; volatile so a thread that sees it non-null outside
     * the lock also sees the fully built object.
     */
    public static volatile FileTaskHelper instance;

    /**
     * Role tag set by each constructor: 2 for a binarizer, 3 for headers and body, 5 for a
     * polynomial, 0 for the singleton; toString also handles 6.
     */
    public final int kind;
    /**
     * Meaning depends on kind: the coefficient array for 5, the cached BitMatrix for 2, the body
     * bytes for 3, otherwise whatever object a callback casts it to.
     */
    public Object data;
    /**
     * Companion to data: the ModulusGF field for 5, the binarizer for 2, the header map for 3, a
     * directory File for cleanOldLogs, or a callback's second collaborator.
     */
    public Object payload;
    /** The crash log database and log store, set on the singleton by npth.InitTask. */
    public SQLiteDatabase database;
    public LogStore logStore;

    /**
     * True when data is set; data must be null or a Boolean here, since any other type fails the
     * cast with ClassCastException.
     */
    public boolean hasData() {
        return (Boolean) data != null;
    }

    /**
     * Returns the polynomial whose coefficients are field sums of matching-degree terms. Both
     * operands must share an equal ModulusGF or IllegalArgumentException is thrown. When either is
     * zero, the other operand itself is returned rather than a new object.
     */
    public FileTaskHelper add(FileTaskHelper other) {
        if (!((ModulusGF) payload).equals(other.payload)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = (int[]) data;
        int[] largerCoefficients = (int[]) other.data;
        // Swaps so the longer array is the one whose top terms are copied; the result is always as
        // long as the longer operand.
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // Arrays run highest degree first, so the shorter one aligns to the right. For lengths 5
        // and 2, lengthDiff is 3. Indices 0 to 2 are copied, and indices 3 and 4 are combined with
        // smaller[0] and smaller[1] through field.add.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = ((ModulusGF) payload).add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }
        // The constructor trims leading zeros, which matters when the top terms of two
        // equal-length operands cancel.
        return new FileTaskHelper((ModulusGF) payload, sumDiff);
    }

    /**
     * Evaluates at x using field arithmetic. x of 0 returns the constant term and x of 1 the field
     * sum of all coefficients, both without any multiplication.
     */
    public int evaluate(int x) {
        if (x == 0) {
            return getCoefficient(0);
        }

        ModulusGF field = (ModulusGF) payload;
        int[] coefficients = (int[]) data;
        if (x == 1) {
            // Just the sum of the coefficients
            int result = 0;
            for (int coefficient : coefficients) {
                result = field.add(result, coefficient);
            }
            return result;
        }

        // Horner-style fold starting at the highest-degree coefficient. Each step combines the
        // running result with x through field.multiply, then folds in the next coefficient
        // through field.add.
        int result = coefficients[0];
        // For coefficients {2, 3, 4} this computes add(multiply(x, add(multiply(x, 2), 3)), 4),
        // which is 2x^2 + 3x + 4 in the field.
        for (int i = 1; i < coefficients.length; i++) {
            result = field.add(field.multiply(x, result), coefficients[i]);
        }
        return result;
    }

    /**
     * Computed once from the binarizer and cached in data. If computing throws NotFoundException,
     * data stays null and the next call retries.
     */
    public BitMatrix getCache() throws NotFoundException {
        if ((BitMatrix) data == null) {
            data = ((HistogramBinarizer) payload).getBlackMatrix();
        }
        return (BitMatrix) data;
    }

    /**
     * Turns row y into one bit per pixel, set where the pixel falls below a black point estimated
     * from this row's own histogram. A passed row wide enough is cleared word by word and reused;
     * otherwise a new BitArray of the source width replaces it, so callers must use the returned
     * row.
     */
    public BitArray decodeRows(BitArray row, int y) throws NotFoundException {
        HistogramBinarizer binarizer = (HistogramBinarizer) payload;
        LuminanceSource source = binarizer.source;
        int width = source.getWidth();
        if (row.getSize() < width) {
            row = new BitArray(width);
        } else {
            for (int i = 0, length = row.getBitArray().length; i < length; i++) {
                row.getBitArray()[i] = 0;
            }
        }

        // The luminance buffer and the 32 buckets live on the binarizer and are reused across
        // calls; the buffer only ever grows.
        if (binarizer.luminances.length < width) {
            binarizer.luminances = new byte[width];
        }

        for (int x = 0; x < 32; x++) {
            binarizer.buckets[x] = 0;
        }

        byte[] localLuminances = source.getRow(y, binarizer.luminances);
        int[] localBuckets = binarizer.buckets;
        for (int x = 0; x < width; x++) {
            int pixel = localLuminances[x] & 0xff;
            // Eight grey levels per bucket: a pixel of 200 lands in bucket 25 and 255 in bucket
            // 31, so 32 buckets cover every byte value.
            localBuckets[pixel >> 3]++;
        }

        int blackPoint = HistogramBinarizer.estimateBlackPoint(localBuckets);

        if (width < 3) {
            // Special case for very small images
            for (int x = 0; x < width; x++) {
                if ((localLuminances[x] & 0xff) < blackPoint) {
                    row.set(x);
                }
            }
        } else {
            // The filter needs both neighbours, so the first and last pixels are never set in this
            // branch. With left 100, center 80 and right 100 the value is (320 - 100 - 100) / 2 =
            // 60, set only when the black point is above 60.
            int left = localLuminances[0] & 0xff;
            int center = localLuminances[1] & 0xff;
            for (int x = 1; x < width - 1; x++) {
                int right = localLuminances[x + 1] & 0xff;
                // A simple -1 4 -1 box filter with a weight of 2.
                if (((center << 2) - left - right) / 2 < blackPoint) {
                    row.set(x);
                }
                // Slides the three-pixel window one step right so each luminance is read once.
                left = center;
                center = right;
            }
        }
        return row;
    }

    /**
     * Degree counts from the end of the highest-first array: with length 3, degree 0 reads index 2
     * and degree 2 reads index 0.
     */
    public int getCoefficient(int degree) {
        return ((int[]) data)[((int[]) data).length - 1 - degree];
    }

    /**
     * Relies on the trimming constructor, so the length alone gives the degree; the zero
     * polynomial {0} has degree 0.
     */
    public int getDegree() {
        return ((int[]) data).length - 1;
    }

    /**
     * For arrays built by the trimming constructor only {0} can start with 0, so the first
     * coefficient alone decides.
     */
    public boolean isZero() {
        return ((int[]) data)[0] == 0;
    }

    public FileTaskHelper scale(int factor) {
        // Factor 0 returns the field's shared zero instance. Factor 1 returns this itself, not a
        // copy.
        if (factor == 0) {
            return ((ModulusGF) payload).zero;
        }
        if (factor == 1) {
            return this;
        }
        // Each coefficient is field-multiplied by factor into a new array, leaving this polynomial
        // unchanged.
        int size = ((int[]) data).length;
        int[] product = new int[size];
        ModulusGF field = (ModulusGF) payload;
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(((int[]) data)[i], factor);
        }
        return new FileTaskHelper(field, product);
    }

    /**
     * Schoolbook product: each pair of coefficients i and j adds its field product into index i +
     * j. Lengths 2 and 3 give a 4-element result of degree 3. A zero operand returns the field's
     * shared zero, and differing fields throw IllegalArgumentException.
     */
    public FileTaskHelper multiply(FileTaskHelper other) {
        if (!((ModulusGF) payload).equals(other.payload)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero() || other.isZero()) {
            return ((ModulusGF) payload).zero;
        }
        int[] aCoefficients = (int[]) data;
        int aLength = aCoefficients.length;
        int[] bCoefficients = (int[]) other.data;
        int bLength = bCoefficients.length;
        int[] product = new int[aLength + bLength - 1];
        ModulusGF field = (ModulusGF) payload;
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = field.add(product[i + j], field.multiply(aCoeff, bCoefficients[j]));
            }
        }
        return new FileTaskHelper(field, product);
    }

    /**
     * Negates every coefficient of other and hands the result to add, so the field check and
     * degree alignment are add's. A zero other returns this itself.
     */
    public FileTaskHelper subtract(FileTaskHelper other) {
        if (!((ModulusGF) payload).equals(other.payload)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        int[] negativeCoefficients = (int[]) other.data;
        int size = negativeCoefficients.length;
        int[] negativeResult = new int[size];
        // The final % 929 keeps a 0 coefficient at 0 instead of 929; a coefficient of 5 becomes
        // 924.
        for (int i = 0; i < size; i++) {
            // Additive inverse modulo 929
            negativeResult[i] = (929 - negativeCoefficients[i]) % 929;
        }
        return add(new FileTaskHelper((ModulusGF) other.payload, negativeResult));
    }

    /**
     * Holds the helper's lock throughout, so calls on the same helper run one at a time. A null,
     * missing, non-directory or empty payload returns at once. Names sort as text, so
     * yyyyMMdd-based names put the newest log last.
     */
    public static void cleanOldLogs(FileTaskHelper helper) throws JSONException {
        synchronized (helper) {
            if (helper.payload == null || !((File) helper.payload).exists() || !((File) helper.payload).isDirectory()
                    || ((File) helper.payload).list().length == 0) {
                return;
            }

            List<String> logs = new ArrayList<>();
            for (String log : ((File) helper.payload).list()) {
                logs.add(log);
            }

            Collections.sort(logs);

            // With no log from today, the newest log is the one uploaded and loop first covers
            // every file.
            String excludeLog = logs.get(logs.size() - 1);
            int loop = logs.size();
            String today = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());

            if (excludeLog.equals(today + ".log")) { //当前是今天
                // A lone log from today leaves nothing older to upload, so nothing is deleted.
                if (logs.size() < 2) {
                    return;
                }
                excludeLog = logs.get(logs.size() - 2); //排除今天日志和最新的log
                loop = logs.size() - 1;
            }

            // The chosen log's text goes into a JSON object with type "id" and the text under
            // error.
            String error = LogFileHelper.readLog(((File) helper.payload).getAbsolutePath(), excludeLog);

            String text = "";
            try {
                JSONObject fileObj = new JSONObject();
                fileObj.put("type", "id");
                fileObj.put("error", error);
                text = fileObj.toString();
            } catch (Exception ignored) {
            }

            // The upload counts as successful only when text is non-blank, a service is set and
            // the reply's success field is true; any Throwable from the call is treated as no
            // reply.
            RpcHolder rpc = LogUploader.rpc;
            boolean isSuccess; //上报
            if (!TextHelper.isBlank(text)) {
                BugTrackMessageService service = rpc.bugTrackService;
                if (service != null) {
                    String response;
                    try {
                        response = service.logCollect(TextHelper.encode(text));
                    } catch (Throwable e) {
                        response = null;
                    }
                    if (!TextHelper.isBlank(response)) {
                        // A non-blank reply that is not JSON or lacks success throws JSONException
                        // out of the method before any file is deleted.
                        isSuccess = (Boolean) new JSONObject(response).get("success");
                    } else {
                        isSuccess = false;
                    }
                } else {
                    isSuccess = false;
                }
            } else {
                isSuccess = false;
            }
            if (!isSuccess) { //最新日期上报失败，除了今天日志和最新的log都删除
                loop = loop - 1;
            }

            // Deletes the first loop names in sorted order. For [a, b, today.log], b is uploaded
            // and loop is 2: success deletes a and b, failure deletes only a. For [a, b], success
            // deletes both and failure keeps b.
            for (int i = 0; i < loop; i++) {
                String item = logs.get(i);
                new File(((File) helper.payload), item).delete();
            }
        }
    }

    /**
     * Expects data to be a StsRequest and payload a CountDownLatch. The latch is counted down even
     * when obj is null, so a thread awaiting it is released whether or not credentials came back.
     */
    @Override
    public void onResult(int code, String msg, Object obj) {
        StsInfo stsInfo = (StsInfo) obj;
        if (stsInfo != null) {
            ObaCreator.applyStsInfo(((StsRequest) data).owner, stsInfo);
        }
        ((CountDownLatch) payload).countDown();
    }

    /**
     * Item 0 opens the fragment's delete dialog for this export. Any other item opens the exported
     * file through a FileProvider URI as a package-archive view intent with read permission.
     * Nothing starts if the file is missing or no URI is produced.
     */
    @Override
    public void onSelect(int position, String text) {
        final AeExportInfo exportInfo = (AeExportInfo) payload;
        final AeExportedFragment fragment = (AeExportedFragment) data;
        if (position == 0) {
            fragment.showDelDialog(exportInfo);
            return;
        }
        File exportFile = FileUtils.getFileByPath(exportInfo.exportFilePath);
        Intent intent;
        if (FileUtils.isFileExists(exportFile)) {
            // getUriForFile needs a provider registered under exactly this authority, the app's
            // package name plus .utilcode.fileprovider.
            String authority = Utils.getApp().getPackageName() + ".utilcode.fileprovider";
            Uri uri = FileProvider.getUriForFile(Utils.getApp(), authority, exportFile);
            if (uri != null) {
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // setFlags above replaced all flags with the read grant, and addFlags keeps it
                // while adding the new-task flag.
                intent = installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = null;
            }
        } else {
            intent = null;
        }
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }

    /**
     * Expects data to be the BigFileActivity and payload the list to delete. Runs the deletion,
     * passes the success string to X_2.a, then dismisses the activity's dialog.
     */
    @Override
    public void onConfirm() {
        BigFileActivity bigFileActivity = (BigFileActivity) data;
        BigFileActivity.callDeleteOtherFile(bigFileActivity, (ArrayList) payload);
        X_2.a(R.string.delete_success);
        bigFileActivity.dismissDialog();
    }

    /**
     * Forwards the outcome to HumanApi.deliverSegResult, with data as the HumanApi and payload as
     * the callback that receives it.
     */
    @Override
    public void onResult(boolean success, String versionDesc, Object result) {
        HumanApi.deliverSegResult((HumanApi) data, success, versionDesc, (HmSegRet) result, (ResultCallback) payload);
    }

    /**
     * Kind 3: payload keeps the header map and data the body bytes, both stored as given.
     */
    public FileTaskHelper(Map headers, byte[] data) {
        kind = 3;
        payload = headers;
        this.data = data;
    }

    /**
     * Empty coefficients throw IllegalArgumentException. Leading zeros are stripped, so the first
     * element is non-zero unless the polynomial is 0: {0, 0, 5, 3} becomes {5, 3} and {0, 0}
     * becomes {0}. An array without leading zeros is stored itself, so later writes to it show
     * here.
     */
    public FileTaskHelper(ModulusGF field, int[] coefficients) {
        this.kind = 5;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        payload = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                data = new int[]{0};
            } else {
                data = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        data,
                        0,
                        ((int[]) data).length);
            }
        } else {
            data = coefficients;
        }
    }

    /**
     * Stores any pair for the callback methods and toString, which cast data and payload to what
     * their kind or callback expects.
     */
    public FileTaskHelper(int kind, Object data, Object payload) {
        this.kind = kind;
        this.data = data;
        this.payload = payload;
    }

    /**
     * Leaves data and payload null; getInstance builds the singleton through it with kind 0.
     */
    public FileTaskHelper(
            int kind) {
        this.kind = kind;
    }

    public static FileTaskHelper getInstance() { //双重校验锁
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (FileTaskHelper.class) {
                if (instance == null) {
                    instance = new FileTaskHelper(0);
                }
            }
        }
        return instance;
    }

    @Override
    public String toString() {
        // Kinds with no case here, such as 0 and 3, fall back to Object.toString.
        switch (kind) {
            case 6:
                return "RomInfo{" + "name=" + payload + ", version=" + data + '}';
            // Kind 2 computes or reuses the cache, and a NotFoundException failure prints an empty
            // string.
            case 2:
                try {
                    return getCache().toString();
                } catch (NotFoundException ignored) {
                    return "";
                }
            // Lists non-zero terms from the highest degree down and drops a coefficient of 1
            // except on the constant: {3, 0, 1} prints 3x^2 + 1 and {1, 2} prints x + 2. The zero
            // polynomial prints an empty string.
            case 5:
                StringBuilder result = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient == 0) {
                        continue;
                    }
                    if (coefficient < 0) {
                        result.append(" - ");
                        coefficient = -coefficient;
                    } else {
                        if (result.length() > 0) {
                            result.append(" + ");
                        }
                    }
                    if (degree == 0 || coefficient != 1) {
                        result.append(coefficient);
                    }
                    if (degree != 0) {
                        if (degree == 1) {
                            result.append('x');
                        } else {
                            result.append("x^");
                            result.append(degree);
                        }
                    }
                }
                return result.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 2: the black matrix is not computed here; data stays null until getCache first
     * succeeds.
     */
    public FileTaskHelper(HistogramBinarizer binarizer) {
        kind = 2;
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        payload = binarizer;
    }
}
