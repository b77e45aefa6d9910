/*
 * Shows the home grid's tiles as text views coloured by one shared colour state list. Either
 * setter swaps its value and redraws every tile through notifyDataSetChanged, and each bind wires
 * that tile's click to the listener with its own item.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalneVio.RNSTRewards.R;

import java.util.ArrayList;
import java.util.List;

/** The home grid's tiles, coloured with the theme's colour state list; a tap goes to the listener. */
public final class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.Holder> {

    public interface Listener {
        void onItemClick(GridMenuItem item);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(final TextView view) {
            super(view);
        }
    }

    private final Listener listener;
    private final LayoutInflater inflater;
    private ColorStateList colorStateList;
    /**
     * Starts empty, so getItemCount is 0 until setItems. setItems keeps the caller's list without
     * copying it, so later edits to that list show only after a notify.
     */
    private List<GridMenuItem> items = new ArrayList<>();

    public HomeGridAdapter(final Listener listener, final Context context, final ColorStateList colorStateList) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.colorStateList = colorStateList;
    }

    public List<GridMenuItem> getItems() {
        return items;
    }

    public void setItems(final List<GridMenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ColorStateList getColorStateList() {
        return colorStateList;
    }

    public void setColorStateList(final ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new Holder((TextView) inflater.inflate(R.layout.item_home_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final GridMenuItem item = items.get(position);
        final TextView view = (TextView) holder.itemView;
        // Only item.title is shown; titleRes is not read here.
        view.setText(item.title);
        view.setTextColor(colorStateList);
        // The lambda captures this position's item, so a recycled holder gets a new listener on
        // each bind.
        view.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
