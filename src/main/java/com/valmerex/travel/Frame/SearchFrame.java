/*
 * Runs a search screen that swaps a search-history fragment and a search-result fragment in one
 * container. currentTag records which of the two was last shown, and the back key, touch dispatch
 * and message forwarding all branch on it. A search starts from the keyboard's search action, the
 * hardware search key or message 2002; the first two skip a trimmed key that is empty. Clearing
 * the text box brings the history back.
 */
package com.valmerex.travel.Frame;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.valmerex.travel.R;
import com.ixvibex.lib.util.TextUtil;
import com.valmerex.travel.Fragment.SearchNoteFragment;
import com.valmerex.travel.Fragment.SearchResultFragment;

public class SearchFrame extends MTravelFrame implements View.OnClickListener
                                                        ,TextView.OnEditorActionListener{

    @InjectView(R.id.btn_cancel)
    TextView cancelBtn;

    @InjectView(R.id.et_search_key)
    EditText searchKeyEdit;

    private SearchNoteFragment noteFragment;
    private SearchResultFragment resultFragment;
    /**
     * Set only by showSearchResult and showNoteFragment to one of their tag literals; null until
     * onCreate shows the history fragment.
     */
    private String currentTag;
    private FragmentManager fragmentManager;
    String searchKey;


    /**
     * When the manager already holds a result fragment, it is shown and given the new key;
     * otherwise a new one built for key replaces whatever the container holds.
     * commitAllowingStateLoss keeps the commit from throwing if it runs after state was saved.
     */
    private void showSearchResult(String key) {
        currentTag = "fragment_tag_search_result";
        resultFragment = (SearchResultFragment) fragmentManager.findFragmentByTag("fragment_tag_search_result");
        if (resultFragment == null) {
            resultFragment = SearchResultFragment.newInstance(key);
            fragmentManager.beginTransaction().replace(R.id.search_frame_fragment_container, resultFragment, "fragment_tag_search_result").commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(resultFragment).commitAllowingStateLoss();
            resultFragment.searchFor(key);
            resultFragment.onEvent(-9999);
        }
    }

    private void bindListeners() {
        cancelBtn.setOnClickListener(this);
        searchKeyEdit.setOnEditorActionListener(this);
        searchKeyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String key = charSequence.toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the settled text matters: a box holding just spaces trims to empty and
                // brings the history back, while non-empty text does not start a search by itself.
                searchKey = editable.toString().trim();
                if (TextUtil.isEmpty(searchKey)) {
                    //如果为空则显示搜索记录
                    showNoteFragment();
                }
            }
        });
    }

    /**
     * Looks up the fragment by tag before creating one, so a fragment the manager already holds is
     * reused rather than duplicated. A fragment already in the container stays as it is.
     */
    final void showNoteFragment() {
        // Set before the isAdded check, so back and touch handling treat the screen as history
        // even when no transaction is needed.
        currentTag = "fragment_tag_search_note";
        if (noteFragment == null) {
            noteFragment = (SearchNoteFragment) fragmentManager.findFragmentByTag("fragment_tag_search_note");
            if (noteFragment == null) {
                noteFragment = SearchNoteFragment.newInstance();
            }
        }
        if (!noteFragment.isAdded())
            fragmentManager.beginTransaction().replace(R.id.search_frame_fragment_container, noteFragment, "fragment_tag_search_note").commit();
    }

    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            case 2002:
                // 显示传回文本对应的搜索结果
                String key = (String) message.obj;
                // setText fires the watcher first, so an empty key briefly brings the history
                // back, and showSearchResult then still runs with that key.
                searchKeyEdit.setText(key);
                showSearchResult(key);
                break;
            case 3006:
                // 转发给搜索结果页
                if (currentTag == "fragment_tag_search_result") {
                    if (resultFragment != null) {
                        resultFragment.handleMessage(message);
                    }
                }
                break;
        }
        // Every message, handled or not, also reaches the base class.
        super.onMessage(message);
    }


    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // The search key is consumed even when the trimmed text is empty and nothing is shown.
        if (KeyEvent.KEYCODE_SEARCH == keyCode) {
            // The text is trimmed here, as in the watcher.
            searchKey = searchKeyEdit.getText().toString().trim();
            if (!TextUtil.isEmpty(searchKey))
                showSearchResult(searchKey);
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            // On the result view the fragment gets the key first; if it returns false, or no
            // fragment exists, the history comes back and the key is consumed. On the history
            // view, back goes to the base class.
            if (currentTag == "fragment_tag_search_result") {
                if (resultFragment == null || !resultFragment.handleBackPressed(keyCode)) {
                    showNoteFragment();
                }

            } else {
                return super.handleKeyDown(keyCode, event);
            }
        } else {
            return super.handleKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //特殊处理,搜索结果页可拦截按下事件
        if (currentTag == "fragment_tag_search_result" && ev.getAction() == MotionEvent.ACTION_DOWN && resultFragment != null) {
            // Only a down event on the result view is offered; when the fragment claims it, true
            // is returned and no view receives that event.
            if (resultFragment.handleOutsideTouch(ev)) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_travel_search);
        fragmentManager = getSupportFragmentManager();
        // bindListeners uses cancelBtn and searchKeyEdit, and showNoteFragment uses
        // fragmentManager, so both calls must follow the lines above.
        bindListeners();
        showNoteFragment();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        if (textView.getId() == R.id.et_search_key) {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = searchKeyEdit.getText().toString().trim();
                if (!TextUtil.isEmpty(searchKey))
                    showSearchResult(searchKey);
            }
        }
        // Returning false lets the editor still run its default handling for the action.
        return false;
    }
}
