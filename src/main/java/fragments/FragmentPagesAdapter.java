package fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.CompressorFragment;
import app.ui.QualityFragment;

/**
 * The main screen's two pages: the target size (0) and the quality (1). The fragments are filed
 * under android:switcher:<pager id>:<position>.
 */
public final class FragmentPagesAdapter extends PagerAdapter {
    public final FragmentManager fragments;

    public FragmentPagesAdapter(FragmentManager fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        BaseFragment fragment = fragments.findFragment(tag);
        if (fragment == null) {
            fragment = position == 0 ? new CompressorFragment() : new QualityFragment();
            fragments.add(fragment, container, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Both pages stay attached: the pager keeps one page on each side.
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        fragments.execPendingActions(true);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((BaseFragment) object).view == view;
    }
}
