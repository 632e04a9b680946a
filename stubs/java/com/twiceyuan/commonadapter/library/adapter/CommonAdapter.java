/* Stand-in for the twiceyuan CommonAdapter library (not served): only the members the app calls, doing the real work. */
package com.twiceyuan.commonadapter.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose items are bound by instances of one CommonHolder class: the
 * holder's @LayoutId gives the item layout and its @ViewId fields get the views of that layout.
 */
public class CommonAdapter<T, H extends CommonHolder<T>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final Class<H> mHolderClass;
    private final int mLayoutId;
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;
    private OnBindListener<T, H> mOnBindListener;

    public interface OnItemClickListener<T> {
        void onClick(int position, T item);
    }

    public interface OnBindListener<T, H> {
        void onBind(int position, T item, H holder);
    }

    private static class InnerHolder<H> extends RecyclerView.ViewHolder {
        final H mHolder;

        InnerHolder(View itemView, H holder) {
            super(itemView);
            mHolder = holder;
        }
    }

    public CommonAdapter(Context context, Class<H> holderClass) {
        mContext = context;
        mHolderClass = holderClass;
        LayoutId layoutId = holderClass.getAnnotation(LayoutId.class);
        if (layoutId == null) {
            throw new IllegalArgumentException(holderClass.getName() + " has no @LayoutId");
        }
        mLayoutId = layoutId.value();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
    }

    public void clear() {
        mData.clear();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnBindListener(OnBindListener<T, H> onBindListener) {
        mOnBindListener = onBindListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        H holder = newHolder();
        holder.setItemView(itemView);
        injectViews(holder, itemView);
        final InnerHolder<H> inner = new InnerHolder<>(itemView, holder);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = inner.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onClick(position, mData.get(position));
                }
            }
        });
        return inner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        H holder = ((InnerHolder<H>) viewHolder).mHolder;
        T item = mData.get(position);
        holder.bindData(item);
        if (mOnBindListener != null) {
            mOnBindListener.onBind(position, item, holder);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private H newHolder() {
        try {
            Constructor<H> constructor = mHolderClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + mHolderClass.getName(), e);
        }
    }

    private void injectViews(H holder, View itemView) {
        for (Class<?> c = mHolderClass; c != null && c != CommonHolder.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewId viewId = field.getAnnotation(ViewId.class);
                if (viewId == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(holder, itemView.findViewById(viewId.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot set " + field, e);
                }
            }
        }
    }
}
