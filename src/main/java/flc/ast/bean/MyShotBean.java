/*
 * Holds one shot's id, name, image string and bitmap as a selectable item. Identity rests on the
 * id alone, so two beans with the same id but different names or bitmaps are equal and hash alike.
 */
package flc.ast.bean;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.util.Objects;

import stark.common.basic.bean.SelBean;

public class MyShotBean extends SelBean {
    @Keep
    private String ShotID;
    private String ShotImg;
    private String ShotName;
    private Bitmap BitmapImg;

    public MyShotBean(String ShotID, String ShotName, String ShotImg, Bitmap BitmapImg) {
        this.ShotID = ShotID;
        this.ShotName = ShotName;
        this.ShotImg = ShotImg;
        this.BitmapImg = BitmapImg;
    }

    @Override
    public boolean equals(Object obj) {
        // A subclass instance never equals a MyShotBean because the classes must match exactly; a
        // null ShotID equals another null ShotID.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.ShotID, ((MyShotBean) obj).ShotID);
    }

    public Bitmap getBitmapImg() {
        return this.BitmapImg;
    }

    public String getShotID() {
        return this.ShotID;
    }

    public String getShotImg() {
        return this.ShotImg;
    }

    public String getShotName() {
        return this.ShotName;
    }

    @Override
    public int hashCode() {
        // Hashes only ShotID to stay consistent with equals. Changing ShotID through setShotID
        // while the bean is in a hash set, or is a map key, leaves it in the wrong bucket.
        return Objects.hashCode(this.ShotID);
    }

    public void setBitmapImg(Bitmap bitmap) {
        this.BitmapImg = bitmap;
    }

    public void setShotID(String shotID) {
        this.ShotID = shotID;
    }

    public void setShotImg(String shotImg) {
        this.ShotImg = shotImg;
    }

    public void setShotName(String shotName) {
        this.ShotName = shotName;
    }
}
