/*
 * Hosts three fragments that are added once into the container and then switched with hide and
 * show, so each page keeps its state while another tab is showing. Tab i of the binding belongs to
 * page i. The chosen tab's text takes the theme_text colour and the other tabs take theme_yellow.
 */
package flc.ast;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.Fragment1;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import gzry.fhyy.sikjd.R;

/**
 * The launcher: the home, banner and tools pages under a tab bar; a tab shows its page and hides the others.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Must stay in the same order as the binding's tabs array, because both arrays are indexed by
     * the same i.
     */
    private final Fragment[] pages = {new Fragment1(), new Fragment2(), new Fragment3()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            transaction.add(R.id.container, pages[i]);
            mDataBinding.tabs[i].setOnClickListener(this);
        }
        // commitNow attaches the fragments right away, before show(0) queues its own hide and show
        // transaction.
        transaction.commitNow();
        show(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        for (int i = 0; i < pages.length; i++) {
            // Compares by identity to find the tapped tab; a view that is not a tab matches
            // nothing.
            if (mDataBinding.tabs[i] == view) show(i);
        }
    }

    /**
     * Applies show or hide to every page on each call, so tapping the tab that is already showing
     * changes nothing visible.
     */
    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) transaction.show(pages[i]);
            else transaction.hide(pages[i]);
            mDataBinding.tabs[i].setTextColor(ContextCompat.getColor(mContext, i == index ? R.color.theme_text : R.color.theme_yellow));
        }
        transaction.commit();
    }
}
