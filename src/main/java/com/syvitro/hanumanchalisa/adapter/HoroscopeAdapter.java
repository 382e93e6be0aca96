/*
 * Shows ClsHoroscope items in a RecyclerView. Each row has the English name with the Hindi name in
 * brackets, a symbol tinted with the primary colour, and the naming character. The choose flag,
 * set at construction, picks which row layout is inflated. A tap passes the adapter position to
 * the OnClick listener when one is set; otherwise it opens the detail screen for that item.
 */
package com.syvitro.hanumanchalisa.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.modal.ClsHoroscope;
import com.syvitro.hanumanchalisa.ui.activity.FragmentContainerActivity;
import com.syvitro.hanumanchalisa.ui.fragment.HoroscopeDetailFragment;
import com.syvitro.hanumanchalisa.utility.Utility;

import java.util.ArrayList;

public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.Holder> {
    private OnClick onClick;

    /**
     * False unless the two-argument constructor sets it; nothing else writes it, so it holds for
     * the adapter's whole lifetime.
     */
    private boolean choose;
    private ArrayList<ClsHoroscope> list;

    public HoroscopeAdapter(ArrayList<ClsHoroscope> list) {
        this.list = list;
    }

    public HoroscopeAdapter(ArrayList<ClsHoroscope> list, boolean choose) {
        this.list = list;
        this.choose = choose;
    }


    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both layouts go through the same Holder, so each must hold every view id that Holder
        // binds.
        View view = choose ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_horoscope, null) : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horoscope, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClsHoroscope horoscope = list.get(position);
        // For names A and B the title is "A(B)", with no space before the bracket.
        holder.txtTitle.setText(horoscope.getEngName() + "(" + horoscope.getHindiName() + ")");
        holder.imgSymbol.setImageResource(horoscope.getIcon());
        holder.txtLetter.setText(horoscope.getNamingCharacter());
        Utility.setTintColor(holder.imgSymbol, ContextCompat.getColor(holder.imgSymbol.getContext(), R.color.colorPrimary));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        if (list == null)
            return 0;
        return list.size();
    }

    public interface OnClick {
        void onClick(int position);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.imgSymbol)
        ImageView imgSymbol;
        @BindView(R.id.txtLetter)
        TextView txtLetter;

        @BindView(R.id.card_view)
        CardView cardView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no OnClick set, a tap opens FragmentContainerActivity. The horoscope
                    // goes under "param1" and the detail fragment's simple class name under
                    // "param".
                    if (onClick == null) {
                        Intent intent = new Intent(view.getContext(), FragmentContainerActivity.class);
                        // This putExtra overload accepts the ClsHoroscope only because the type is
                        // Parcelable or Serializable.
                        intent.putExtra("param1", list.get(getAdapterPosition()));
                        intent.putExtra("param", HoroscopeDetailFragment.class.getSimpleName());
                        view.getContext().startActivity(intent);
                    } else {
                        // The listener gets the adapter position only; it must look the item up in
                        // its own copy of the list.
                        onClick.onClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
