/*
 * Reads the item strings once, at construction; each row is a bare TextView built in code and
 * bound by its position.
 */
package prime;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.oreo.R;
import com.torrovex.ad.billing.PrimeActivityNew;

/** Lists what premium gives (R.array.prime_items), one text row each. */
public class PrimeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final String[] items;

    public PrimeItemAdapter(PrimeActivityNew activity) {
        items = activity.getResources().getStringArray(R.array.prime_items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass exists because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items[position]);
    }

    @Override
    public int getItemCount() {
        // The count follows the array read at construction, so a changed resource needs a new
        // adapter.
        return items.length;
    }
}
