package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/** The app's base pager adapter. */
public abstract class BasePagerAdapter extends PagerAdapter {}
