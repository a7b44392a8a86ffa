/*
 * Binds one row of a multi-item adapter, with both the layout and the binding chosen by the kind
 * set at construction. Kind 3 binds audio rows. Every other kind is handled as a media-file row,
 * so the item object must match the kind or convert throws ClassCastException.
 */
package select;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.adapter.SelAudioAdapter;
import flc.ast.bean.SelectFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Row provider chosen by kind. 2: one file of a similar-file group (SelectMediaEntity) with its
 * thumbnail, name, size and check mark. 3: one audio row of SelAudioAdapter (SelectFileBean) with
 * its name, duration, play state and selection.
 */
public class SelectItemProvider extends BaseItemProvider {
    /**
     * For kind 3 this must be a SelAudioAdapter, because convert casts it to read the playing
     * position.
     */
    public final StkProviderMultiAdapter adapter;
    public final int kind;

    public SelectItemProvider(StkProviderMultiAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int getItemViewType() {
        // Data rows of a StkProviderMultiAdapter are type 1.
        return 1;
    }

    @Override
    public int getLayoutId() {
        // Kind 3 uses the audio layout; all other kinds share the document-style layout.
        return kind == 3 ? R.layout.item_audio : R.layout.item_rv_doc_style;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        if (kind == 3) {
            // The audio loader keeps the title in localPath and the mm:ss duration in mimeType.
            SelectFileBean bean = (SelectFileBean) obj;
            baseViewHolder.setText(R.id.tv_item_sel_audio_name, bean.localPath);
            baseViewHolder.setText(R.id.tv_item_sel_audio_duration, bean.mimeType);
            // selectedCount holds the position of the row now playing.
            baseViewHolder.getView(R.id.iv_item_sel_audio_state).setSelected(((SelAudioAdapter) adapter).selectedCount == baseViewHolder.getAdapterPosition());
            // The check icon follows the bean's own selected flag and is set apart from the
            // playing state above.
            baseViewHolder.setImageResource(R.id.iv_item_sel_audio_check, bean.selected ? R.drawable.ic_custom_select : R.drawable.ic_custom_unselect);
            return;
        }
        SelectMediaEntity media = (SelectMediaEntity) obj;
        // Glide loads the thumbnail from the file path, not from the content URI.
        Glide.with(getContext()).load(media.getPath()).into((ImageView) baseViewHolder.getView(R.id.iv_rv_doc_img));
        baseViewHolder.setText(R.id.tv_rv_doc_name, media.getMediaName());
        // The size is formatted to two decimals with a fitting unit; for example, 1536 bytes
        // becomes 1.50KB.
        baseViewHolder.setText(R.id.tv_rv_doc_size, ConvertUtils.byte2FitMemorySize(media.getSize(), 2));
        // The check mark reflects the entity's checked flag, so a change to that flag shows only
        // after this row is bound again.
        baseViewHolder.setImageResource(R.id.iv_rv_doc_check, media.isChecked() ? R.drawable.yxz3 : R.drawable.yxz1);
    }
}
