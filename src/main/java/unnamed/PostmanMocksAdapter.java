/*
 * Binds each PostmanMock to a row with a checkbox labelled by its method name and a text view
 * showing its response name. Toggling the checkbox hands the fragment a new mock with the new
 * state and then posts a RefreshListAction, so the screen redraws its list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GalneVio.RNSTRewards.R;
import com.GalneVio.features.dev.postman.PostmanMocksFragment;

import java.util.ArrayList;
import java.util.List;

/** One row per mock: a switch for the mock (labelled with its call) and its response name. */
public final class PostmanMocksAdapter extends RecyclerView.Adapter<PostmanMocksAdapter.Row> {

    /**
     * A raw list that onBindViewHolder casts to PostmanMock, so it may hold only PostmanMock
     * entries.
     */
    public List items = new ArrayList();
    private final Context context;
    private final PostmanMocksFragment fragment;

    public PostmanMocksAdapter(final Context context, final PostmanMocksFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Row onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_postman_mock, parent, false));
    }

    @Override
    public void onBindViewHolder(final Row row, final int position) {
        final PostmanMock mock = (PostmanMock) items.get(position);
        // Clearing the listener first stops a recycled row's old listener from firing for this
        // mock when setChecked runs.
        row.active.setOnCheckedChangeListener(null);
        row.active.setText(mock.getMethodName());
        row.active.setChecked(mock.isActive());
        row.response.setText(mock.getMockResponseName());
        row.active.setOnCheckedChangeListener((button, checked) -> {
            // A new PostmanMock with the checked state is passed on instead of changing the bound
            // one. The method and response names are kept.
            fragment.updateMockItem(new PostmanMock(mock.getMethodName(), mock.getMockResponseName(), checked));
            fragment.getViewModel().navigationEvents.setValue(new Event<>(new RefreshListAction()));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Row extends RecyclerView.ViewHolder {

        final CheckBox active;
        final TextView response;

        Row(final View view) {
            super(view);
            active = view.findViewById(R.id.postmanMockActive);
            response = view.findViewById(R.id.postmanMockResponse);
        }
    }
}
