package com.duapps.search.ui.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.simeji.common.util.WorkerThreadPool;
import com.duapps.search.DuSearchSdk;
import com.duapps.search.R;
import com.duapps.search.internal.data.SearchDataManager;
import com.duapps.search.internal.session.SearchSessionManager;
import com.duapps.search.internal.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search bar: a query field with a search button, and below it a dropdown of earlier queries
 * that start with the typed text, then the search server's suggestions for it. A search hands the
 * result URL to the item click listener.
 */
public class DuSearchView extends LinearLayout implements View.OnFocusChangeListener, TextWatcher,
        TextView.OnEditorActionListener, AdapterView.OnItemClickListener, View.OnClickListener {

    private EditText input;
    private ListView dropdown;
    private ArrayAdapter<String> dropdownAdapter;
    private OnSearchBarFocusListener focusListener;
    private OnSearchItemClickListener itemClickListener;
    private String sourceTag;

    public DuSearchView(Context context) {
        this(context, null);
    }

    public DuSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The bar takes the page's first focus, so the field (and with it the dimmed page and the
        // dropdown) gets it only when the user taps it.
        setFocusableInTouchMode(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setHint(R.string.du_search_hint);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnFocusChangeListener(this);
        input.addTextChangedListener(this);
        input.setOnEditorActionListener(this);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button searchButton = new Button(context);
        searchButton.setText(R.string.du_search_button);
        searchButton.setOnClickListener(this);
        bar.addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dropdown = new ListView(context);
        dropdownAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        dropdown.setAdapter(dropdownAdapter);
        dropdown.setOnItemClickListener(this);
        dropdown.setVisibility(GONE);
        addView(dropdown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchBarOnFocusListener(OnSearchBarFocusListener listener) {
        focusListener = listener;
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Where this search page was opened from; sent along with every search.
     */
    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Shows the query a result page was opened for; starts no search.
     */
    public void setCurrentSearchContent(String content) {
        input.removeTextChangedListener(this);
        input.setText(content);
        input.setSelection(input.getText().length());
        input.addTextChangedListener(this);
    }

    public boolean isDropdownShowing() {
        return dropdown.getVisibility() == VISIBLE;
    }

    public void hideDropdown() {
        dropdown.setVisibility(GONE);
    }

    public void destroy() {
        input.removeTextChangedListener(this);
        input.setOnFocusChangeListener(null);
        focusListener = null;
        itemClickListener = null;
    }

    /**
     * The URL goes to the engine of the session; the query is remembered for the dropdown.
     */
    void search(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        Context context = getContext();
        String url = ScreenUtils.getSearchUrl(context, SearchSessionManager.getInstance(context).getSearchEngine()) + Uri.encode(query);
        if (!TextUtils.isEmpty(sourceTag)) {
            url += "&from=" + sourceTag;
        }
        url = ScreenUtils.decorateUrl(context, url);
        SearchDataManager.getInstance(context).addHistory(query);
        hideDropdown();
        input.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        if (itemClickListener != null) {
            itemClickListener.onSearchItemClick(url);
        }
    }

    private void updateDropdown() {
        String prefix = input.getText().toString();
        List<String> matches = new ArrayList<>();
        for (String query : SearchDataManager.getInstance(getContext()).getHistory()) {
            if (query.startsWith(prefix) && !query.equals(prefix)) {
                matches.add(query);
            }
        }
        showDropdown(matches);
        if (!TextUtils.isEmpty(prefix.trim())) {
            requestSuggestions(prefix);
        }
    }

    private void showDropdown(List<String> matches) {
        dropdownAdapter.clear();
        dropdownAdapter.addAll(matches);
        dropdown.setVisibility(input.hasFocus() && !matches.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * Asks the search server for completions of the prefix off the main thread; they are added
     * after the history matches while the field still holds the prefix.
     */
    private void requestSuggestions(final String prefix) {
        final Context app = getContext().getApplicationContext();
        WorkerThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> suggestions = DuSearchSdk.fetchSuggestions(app, prefix);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (suggestions.isEmpty() || !prefix.equals(input.getText().toString())) {
                            return;
                        }
                        List<String> matches = new ArrayList<>();
                        for (int i = 0; i < dropdownAdapter.getCount(); i++) {
                            matches.add(dropdownAdapter.getItem(i));
                        }
                        for (String suggestion : suggestions) {
                            if (!matches.contains(suggestion)) {
                                matches.add(suggestion);
                            }
                        }
                        showDropdown(matches);
                    }
                });
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (focusListener != null) {
            focusListener.onFocusChanged(hasFocus);
        }
        if (hasFocus) {
            updateDropdown();
        } else {
            hideDropdown();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDropdown();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            search(input.getText().toString().trim());
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String query = dropdownAdapter.getItem(position);
        setCurrentSearchContent(query);
        search(query);
    }

    @Override
    public void onClick(View v) {
        search(input.getText().toString().trim());
    }
}
