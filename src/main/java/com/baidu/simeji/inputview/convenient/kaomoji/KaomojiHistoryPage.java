/*
 * Shows the recently used kaomoji as a grid, most recent first, with at most 40 entries. The list
 * is persisted as a JSON array of strings in the private file "kaomoji_recently". addItem moves an
 * entry to the front and sets themed as an unsaved-changes flag. The adapter picks up changes only
 * while the convenient layout is hidden, or when the view attaches. The list is written on detach,
 * or on refresh while the flag is set.
 */
package com.baidu.simeji.inputview.convenient.kaomoji;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.util.AnimationUtils2;
import com.baidu.simeji.common.util.IoUtils;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.convenient.ConvenientPage;
import com.baidu.simeji.inputview.convenient.kaomoji2.KaomojiAdapter;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.DeleteBackgroundDecoration;
import com.simejikeyboard.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class KaomojiHistoryPage extends ConvenientPage<String> {

	private final View.OnClickListener itemClickListener = new HistoryClickListener(this);
	private RecyclerView recyclerView;
	/**
	 * Held weakly so the page does not keep the adapter alive once its RecyclerView is gone; every
	 * use checks get() for null.
	 */
	private WeakReference<KaomojiAdapter> adapterRef;
	private List<String> items;

	public KaomojiHistoryPage(Context context, List<String> recentList) {
		// Copies the list so later edits here do not touch the caller's list; a null list throws
		// here.
		items = new ArrayList<>(recentList);
	}

	@Override
	public View createView(Context context) {
		recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_recycler, null);
		recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), 0);
		int spanCount = context.getResources().getInteger(R.integer.aa_item_num);
		KaomojiAdapter adapter = new KaomojiAdapter(context, spanCount);
		adapter.setItems(items);
		adapter.setItemClickListener(itemClickListener);
		GridLayoutManager manager = new GridLayoutManager(context, spanCount);
		manager.setSpanSizeLookup(adapter.getSpanSizeLookup());
		DeleteBackgroundDecoration decoration = new DeleteBackgroundDecoration();
		Theme theme = ThemeManager.getInstance().getCurrentTheme();
		if (theme != null) {
			decoration.setColor(theme.getColor("convenient", "delete_background"));
		}
		adapterRef = new WeakReference<>(adapter);

		recyclerView.addItemDecoration(decoration);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		setView(recyclerView);

		FrameLayout container = new FrameLayout(context);
		// With no history the container holds the empty view; updateAdapter swaps the RecyclerView
		// in once the adapter has items.
		if (items == null || items.isEmpty()) {
			AnimationUtils2.replaceChild(container, createEmptyView(context));
		} else {
			AnimationUtils2.replaceChild(container, recyclerView);
		}
		setContainer(container);

		return container;
	}

	@Override
	public void addItem(String kaomoji) {
		if (items == null) {
			return;
		}
		// Marks unsaved changes; saveRecent clears the flag only after a successful write.
		themed = true;
		// An existing entry is moved rather than duplicated: adding b to [a, b, c] gives [b, a,
		// c]. With 40 entries, a new one pushes the last, oldest entry out.
		if (items.contains(kaomoji)) {
			items.remove(kaomoji);
		}
		items.add(0, kaomoji);
		while (items.size() > 40) {
			items.remove(items.size() - 1);
		}
		refresh2();
	}

	@Override
	public void refresh() {
		if (themed) {
			saveRecent();
		}

	}

	@Override
	public boolean isEmpty() {
		return items == null || items.isEmpty();
	}

	public void refresh2() {
		//如果当前键盘可见不实时更新数据
		if (!InputViewController.getInstance().isConvenientLayoutShowing()) {
			updateAdapter();
		}
	}

	private void updateAdapter() {
		if (adapterRef != null && adapterRef.get() != null) {
			KaomojiAdapter adapter = adapterRef.get();
			adapter.setItems(items);
			if (adapterRef.get().getItemCount() != 0) {
				if (getContainer() != null && recyclerView != null) {
					AnimationUtils2.replaceChild(getContainer(), recyclerView);
				}
			}
		}
		if (recyclerView != null) {
			// Scrolling to the top keeps the newest entry, at index 0, in view.
			recyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		updateAdapter();
		super.onViewAttachedToWindow(v);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		saveRecent();
		super.onViewDetachedFromWindow(v);
	}

	public void saveRecent() {
		// An empty list is never written, so the file keeps its earlier contents.
		if (items == null || items.size() == 0) {
			return;
		}

		FileOutputStream fos = null;
		try {
			fos = IMEManager.app.openFileOutput("kaomoji_recently", Context.MODE_PRIVATE);
			// Writes the format that KaomojiPanel.readRecentKaomojis parses back; getBytes uses
			// the platform default charset.
			fos.write(new JSONArray(items).toString().getBytes());
			// Reached only after the write succeeds, so a failed write leaves the flag set for the
			// next refresh or detach.
			themed = false;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(fos);
		}
	}

}
