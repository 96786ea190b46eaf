/*
 * Lists files for a history screen, one row per File showing its name, last-modified time and
 * size. A single item provider of view type 1 reads all three from the File each time a row is
 * bound, so they reflect the file on disk at bind time.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gzry.fhyy.sikjd.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import util.FileUtil;

public class HistoryAdapter extends StkProviderMultiAdapter<File> {

    public HistoryAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(10));
        addItemProvider(new HistoryItemProvider());
    }

    public class HistoryItemProvider extends BaseItemProvider<File> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_history;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, File file) {
            helper.setText(R.id.tvVideoName, file == null ? "" : FileUtil.getFileName(file.getAbsolutePath()));
            // lastModified is in milliseconds and is rendered as year-month-day hour:minute.
            helper.setText(R.id.tvVideoTime, TimeUtils.millis2String(file.lastModified(), "yyyy-MM-dd HH:mm"));
            // byte2FitMemorySize picks a fitting unit with two decimals, so 1536 bytes shows as
            // 1.50KB.
            helper.setText(R.id.tvVideoSize, ConvertUtils.byte2FitMemorySize(FileUtil.getFileSize(file), 2));
        }
    }
}
