/*
 * Groups a list of media entities as one selectable item. Their sizes are summed into totalSize
 * once, at construction, and the current time in milliseconds becomes the group id.
 */
package flc.ast.bean;

import support.UtilsHolder;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.S_2;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.List;

import stark.common.basic.bean.SelBean;

public class SimilarFileGroup extends SelBean {
    @Keep
    private long SimilarID;
    private List<SelectMediaEntity> files;
    private long totalSize;

    public SimilarFileGroup(List<SelectMediaEntity> list) {
        this.files = list;
        this.totalSize = 0;
        // Reads the shared utility instance; the value is not used
        UtilsHolder utilsHolder = S_2.a;
        // Two groups built within the same millisecond get the same id.
        this.SimilarID = System.currentTimeMillis();
        // An empty list leaves totalSize at 0, and a null list throws NullPointerException here.
        // Example: sizes 100 and 250 give a total of 350.
        for (SelectMediaEntity selectMediaEntity : list) {
            this.totalSize += selectMediaEntity.getSize();
        }
    }

    public int getFileCount() {
        return this.files.size();
    }

    public List<SelectMediaEntity> getFiles() {
        return this.files;
    }

    public long getSimilarID() {
        return this.SimilarID;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public void setFiles(List<SelectMediaEntity> list) {
        // Replacing the list does not recompute totalSize, which keeps the earlier sum until
        // setTotalSize is called.
        this.files = list;
    }

    public void setSimilarID(long similarID) {
        this.SimilarID = similarID;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
