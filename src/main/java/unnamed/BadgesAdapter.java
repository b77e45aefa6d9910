/*
 * Backs a list view with badges, one item_badge row for each.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.GalneVio.RNSTRewards.R;

import java.util.ArrayList;

/** One row per badge: its title and description. */
public final class BadgesAdapter extends ArrayAdapter<RewardsBadge> {

    public BadgesAdapter(final ArrayList badges, final Context context) {
        super(context, R.layout.item_badge, R.id.badgeTitle, badges);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The superclass reuses convertView and writes the item's toString() into badgeTitle, the
        // text view id given to the constructor. The lines below then replace that text with the
        // badge's title and fill in the description.
        final View row = super.getView(position, convertView, parent);
        final RewardsBadge badge = getItem(position);
        ((TextView) row.findViewById(R.id.badgeTitle)).setText(badge.title);
        ((TextView) row.findViewById(R.id.badgeDescription)).setText(badge.description);
        return row;
    }
}
