/*
 * Builds RecyclerView lists from ViewBinding rows with little code per list. ItemAdapter is the
 * adapter for one EasyRecyclerAndHolderView. For each position it asks the view's convert holders,
 * in order, whether they take the item, and otherwise falls back to the view's ViewHolderFactory
 * for the view type, the holder and the item count. Every holder made is attached to the view and
 * filled through bindData. Most create and bind methods form chains of alternative names, each
 * calling the next, so a subclass overrides whichever name it likes. BindingViewHolder finds its
 * binding class from its own type arguments by reflection.
 */
package recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.base.recyclerView.EasyRecyclerAndHolderView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import sticky.StickyHeaderAdapter;
import sticky.StickyHeaderDecoration;

/**
 * The list machinery behind EasyRecyclerAndHolderView: view holders bound from ViewBindings, the
 * factory that makes the holders of a list (items, the fixed top and bottom holders, sticky
 * headers), the typed "convert" holders that show items of one data class (an Integer placeholder
 * for an empty list, a section title ...), and the adapter joining them to the view's data.
 */
public class BaseRecyclerAdapter {

    /**
     * Finds the class given for the type parameter at index of the generic base class base, in
     * the superclass chain of cls; null when it is not a class.
     */
    static Class<?> typeArgument(Class<?> cls, Class<?> base, int index) {
        // Climbs from cls toward Object and stops at the first generic superclass whose raw type
        // is base. Example: for class RowHolder extends ItemHolder<User, RowUserBinding>, asking
        // (RowHolder, ItemHolder, 1) gives RowUserBinding.
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                // A plain class is returned as is; a parameterized argument such as List<String>
                // gives its raw List; a type variable or wildcard gives null.
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
                // Once base is found the search ends, even when the argument was unusable;
                // declarations further up are not checked.
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    /**
     * Inflates a ViewBinding class through its static (LayoutInflater, ViewGroup, boolean) factory.
     */
    static ViewBinding inflateBinding(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        // getMethods lists public methods only, including inherited ones. The first static one
        // that returns the binding class and takes (LayoutInflater, ViewGroup, boolean) is used,
        // which is the inflate method that generated ViewBinding classes have.
        for (Method method : bindingClass.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && bindingClass.isAssignableFrom(method.getReturnType())
                    && params.length == 3 && params[0] == LayoutInflater.class && params[1] == ViewGroup.class
                    && params[2] == boolean.class) {
                try {
                    // attachToParent is false: the parent only supplies layout params, and
                    // RecyclerView adds the row view itself.
                    return (ViewBinding) method.invoke(null, inflater, parent, false);
                } catch (Exception e) {
                    // Reflection failures, including exceptions thrown inside inflate, come back
                    // unchecked with the class name.
                    throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
                }
            }
        }
        throw new IllegalStateException(bindingClass.getName() + " has no inflate(LayoutInflater, ViewGroup, boolean)");
    }

    /**
     * A holder showing one item of type T through the binding B of its row.
     * <p>
     * The binding is reachable as binding, viewBinding and itemBinding (the same object).
     * Subclasses fill the row in bindData, bind or bindItem, whichever they override; the adapter
     * calls bindData, and each of the three passes on to the next until one is overridden.
     */
    public static class BaseViewHolder<T, B extends ViewBinding> extends RecyclerView.ViewHolder {
        /**
         * Three names for one binding, all set together in setBinding; they stay null for a holder
         * built from a bare View until setBinding runs.
         */
        public B binding;
        public B viewBinding;
        public B itemBinding;
        /**
         * Set by attach, which ItemAdapter calls on every item and header holder it makes.
         */
        private EasyRecyclerAndHolderView recyclerAndHolderView;
        /**
         * Depth of the current bind chain; the finally in hop brings it back to 0 after the
         * outermost call.
         */
        private int bindHops;

        public BaseViewHolder(B binding) {
            super(binding.getRoot());
            setBinding(binding);
        }

        /**
         * For holders whose binding is made after construction (see BindingViewHolder).
         */
        protected BaseViewHolder(View itemView) {
            super(itemView);
        }

        protected void setBinding(B binding) {
            this.binding = binding;
            this.viewBinding = binding;
            this.itemBinding = binding;
        }

        /**
         * Remembers the list view this holder shows items of.
         */
        public void attach(EasyRecyclerAndHolderView view) {
            this.recyclerAndHolderView = view;
        }

        public EasyRecyclerAndHolderView getRecyclerAndHolderView() {
            return recyclerAndHolderView;
        }

        public EasyRecyclerAndHolderView getHolderView() {
            return recyclerAndHolderView;
        }

        public EasyRecyclerAndHolderView getRecyclerView() {
            return recyclerAndHolderView;
        }

        public View getItemView() {
            return itemView;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public Context getHolderContext() {
            return getContext();
        }

        public void bindData(T data, int position) {
            // If neither bind nor bindItem is overridden, the chain comes back here and stops, so
            // such a holder binds nothing.
            hop(0, data, position);
        }

        public void bind(T data, int position) {
            hop(1, data, position);
        }

        public void bindItem(T data, int position) {
            hop(2, data, position);
        }

        // Passes a bind call to the next of bindData -> bind -> bindItem -> bindData, stopping
        // once every one has been tried without an override.
        private void hop(int from, T data, int position) {
            // Trace with no override: bindData hop(0) sets 1, bind hop(1) sets 2, bindItem hop(2)
            // sets 3, bindData hop(0) sees 3 and returns. With bindItem overridden, the chain ends
            // at the second step.
            if (bindHops >= 3) {
                return;
            }
            bindHops++;
            try {
                switch (from) {
                    case 0:
                        bind(data, position);
                        break;
                    case 1:
                        bindItem(data, position);
                        break;
                    default:
                        bindData(data, position);
                        break;
                }
            } finally {
                // Decrementing in finally keeps the count right even when an override throws, so a
                // reused holder starts again at 0.
                bindHops--;
            }
        }

        /**
         * Makes a holder for a parent view group: subclasses create it in createHolder or one of
         * the other create methods, and callers ask for it by any of them.
         */
        public static class BaseItemViewHolder {
            /**
             * parent is kept for creating rows and for its context.
             */
            public final ViewGroup parent;
            public final LayoutInflater inflater;
            public final LayoutInflater layoutInflater;

            public BaseItemViewHolder(ViewGroup parent) {
                this.parent = parent;
                // The inflater uses the parent's context, so rows take its theme; inflater and
                // layoutInflater are the same object.
                this.inflater = LayoutInflater.from(parent.getContext());
                this.layoutInflater = inflater;
            }

            public BaseViewHolder createViewHolder() {
                // Chain: createViewHolder, createHolder, create, createItemHolder,
                // createChildHolder. Overriding any link ends the chain there; with none
                // overridden the result is null.
                return createHolder();
            }

            public BaseViewHolder createHolder() {
                return create();
            }

            public BaseViewHolder create() {
                return createItemHolder();
            }

            public BaseViewHolder createItemHolder() {
                return createChildHolder();
            }

            public BaseViewHolder createChildHolder() {
                return null;
            }
        }

        /**
         * A holder built from a parent view group, whose binding B is inflated from the class
         * given for B; it fills its row in bind(binding, data, position). Made from a binding, it
         * is a plain BaseViewHolder.
         */
        public static class BindingViewHolder<T, B extends ViewBinding> extends BaseViewHolder<T, B> {
            /**
             * The holder itself under a second name.
             */
            public final BindingViewHolder<T, B> holder = this;

            public BindingViewHolder(B binding) {
                super(binding);
            }

            @SuppressWarnings("unchecked")
            public BindingViewHolder(ViewGroup parent) {
                // The binding class is read from getClass(), which can only happen after super, so
                // itemView is a FrameLayout made here and the inflated root goes inside it.
                super(new FrameLayout(parent.getContext()));
                // Subclasses of ItemHolder declare the binding as ItemHolder's second argument.
                // Searching them for BindingViewHolder would reach ItemHolder's own <T, B> and
                // give null, hence the two lookups.
                Class<?> bindingClass = this instanceof ItemHolder ? typeArgument(getClass(), ItemHolder.class, 1)
                        : typeArgument(getClass(), BindingViewHolder.class, 1);
                B inflated = (B) inflateBinding(bindingClass, LayoutInflater.from(parent.getContext()), parent);
                View root = inflated.getRoot();
                // Inflated with a parent, the root carries the layout params its XML asked for.
                ViewGroup.LayoutParams lp = root.getLayoutParams();
                int width = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
                int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                // The wrapper takes over the root's layout params so the row keeps its declared
                // size; without them it uses full width and content height. The root then fills
                // the wrapper with the same width and height.
                itemView.setLayoutParams(lp != null ? lp : new RecyclerView.LayoutParams(width, height));
                ((FrameLayout) itemView).addView(root, new FrameLayout.LayoutParams(width, height));
                // Only from here on are binding, viewBinding and itemBinding non-null.
                setBinding(inflated);
            }

            public BaseViewHolder toViewHolder() {
                return this;
            }

            @Override
            public void bindData(T data, int position) {
                // Passes the inflated binding to bind(binding, data, position), which goes on to
                // bind(data, position). The bindData, bind, bindItem round of BaseViewHolder is
                // not used here, so a bindItem override in a subclass is never called.
                bind(viewBinding, data, position);
            }

            public void bind(B binding, T data, int position) {
                bind(data, position);
            }

            /**
             * Does nothing and does not hop, so subclasses fill their rows by overriding one of
             * the two bind methods.
             */
            @Override
            public void bind(T data, int position) {
            }
        }

        /**
         * A BindingViewHolder made from a parent view group.
         */
        public static class ItemHolder<T, B extends ViewBinding> extends BindingViewHolder<T, B> {
            /**
             * Inflates the binding class given as ItemHolder's second type argument of the
             * subclass.
             */
            public ItemHolder(ViewGroup parent) {
                super(parent);
            }

            public ItemHolder(B binding) {
                super(binding);
            }
        }
    }

    /**
     * Makes the holders of one EasyRecyclerAndHolderView. Item holders come from createViewHolder
     * (or create, onCreateViewHolder, createItemViewHolder, createItemHolder, createUserHolder,
     * whichever is overridden), the fixed holder above the list from createTopHolder (or
     * createHeaderViewHolder, createSearchHolder), the one below from createBottomHolder, and
     * sticky group headers from createHeaderHolder (or createSectionHolder), grouped by
     * getHeaderId (or getItemId, getSectionType).
     */
    public static abstract class ViewHolderFactory {
        /**
         * Set by attach; until then getItemCount is 0.
         */
        private EasyRecyclerAndHolderView view;

        public void attach(EasyRecyclerAndHolderView view) {
            this.view = view;
        }

        public EasyRecyclerAndHolderView getAdapter() {
            return view;
        }

        public EasyRecyclerAndHolderView getRecyclerView() {
            return view;
        }

        public int getItemCount() {
            // ItemAdapter takes its count from here, so an override changes how many rows the list
            // shows.
            return view == null || view.getList() == null ? 0 : view.getList().size();
        }

        public int getItemViewType(int position) {
            // Every item gets type 0 unless overridden. Types from CONVERT_TYPE_BASE up to that
            // base plus the number of convert holders are routed to convert holders, so factory
            // types must stay below them.
            return 0;
        }

        public BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
            // Chain: createViewHolder, create, onCreateViewHolder, createItemViewHolder,
            // createItemHolder, createUserHolder. ItemAdapter calls attach on the result, so every
            // factory view type in use needs a non-null holder.
            return create(viewType, parent);
        }

        public BaseViewHolder create(int viewType, ViewGroup parent) {
            return onCreateViewHolder(viewType, parent);
        }

        public BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return createItemViewHolder(viewType, parent);
        }

        public BaseViewHolder createItemViewHolder(int viewType, ViewGroup parent) {
            return createItemHolder(viewType, parent);
        }

        public BaseViewHolder createItemHolder(int viewType, ViewGroup parent) {
            return createUserHolder(viewType, parent);
        }

        public BaseViewHolder createUserHolder(int viewType, ViewGroup parent) {
            return null;
        }

        public BaseViewHolder createTopHolder(int viewType, ViewGroup parent) {
            // Chain: createTopHolder, createHeaderViewHolder, createSearchHolder, giving null
            // unless one is overridden; ItemAdapter never calls it.
            return createHeaderViewHolder(viewType, parent);
        }

        public BaseViewHolder createHeaderViewHolder(int viewType, ViewGroup parent) {
            return createSearchHolder(viewType, parent);
        }

        public BaseViewHolder createSearchHolder(int viewType, ViewGroup parent) {
            return null;
        }

        public BaseViewHolder createBottomHolder(int viewType, ViewGroup parent) {
            // null unless overridden; ItemAdapter never calls it.
            return null;
        }

        public BaseViewHolder createHeaderHolder(ViewGroup parent) {
            // ItemAdapter calls this for each sticky header and attaches the result, so a factory
            // that uses headers must override one of the two.
            return createSectionHolder(parent);
        }

        public BaseViewHolder createSectionHolder(ViewGroup parent) {
            return null;
        }

        public long getHeaderId(int position) {
            // Items with equal ids share one header; by default the chain ends in the position, so
            // every item is its own group. Example: returning position / 10 puts items 0 to 9
            // under one header.
            return getItemId(position);
        }

        public long getItemId(int position) {
            return getSectionType(position);
        }

        public long getSectionType(int position) {
            return position;
        }

        /**
         * A header holder when this factory groups its items under sticky headers, else null.
         */
        public BaseViewHolder getStickyHeader(EasyRecyclerAndHolderView view) {
            // The view itself is passed as the header's parent view group.
            return createHeaderHolder(view);
        }

        public void onAdapterChanged(StickyHeaderDecoration decoration) {
            // Every change, of whatever range, calls invalidateHeaders, since an insert, removal
            // or move can shift which items share a header id.
            decoration.invalidateHeaders();
        }

        public void onItemRangeChanged(StickyHeaderDecoration decoration, int positionStart, int itemCount) {
            decoration.invalidateHeaders();
        }

        public void onItemRangeChanged(StickyHeaderDecoration decoration, int positionStart, int itemCount, Object payload) {
            decoration.invalidateHeaders();
        }

        public void onItemRangeInserted(StickyHeaderDecoration decoration, int positionStart, int itemCount) {
            decoration.invalidateHeaders();
        }

        public void onItemRangeMoved(StickyHeaderDecoration decoration, int fromPosition, int toPosition, int itemCount) {
            decoration.invalidateHeaders();
        }

        public void onItemRangeRemoved(StickyHeaderDecoration decoration, int positionStart, int itemCount) {
            decoration.invalidateHeaders();
        }
    }

    /**
     * Adds nothing to ViewHolderFactory; it is only another name to extend.
     */
    public static abstract class HolderFactory extends ViewHolderFactory {
    }

    /**
     * Makes the holders for the list items whose data is of class T (the class given for T by the
     * subclass), in createViewHolder (or createConvertViewHolder, createConvertHolder, create).
     */
    public static abstract class ConvertViewHolder<T> {
        private EasyRecyclerAndHolderView view;
        /**
         * Looked up on the first handles call and kept once found.
         */
        private Class<?> dataClass;

        public void attach(EasyRecyclerAndHolderView view) {
            this.view = view;
        }

        public EasyRecyclerAndHolderView getRecyclerView() {
            return view;
        }

        public boolean handles(Object item) {
            if (dataClass == null) {
                // the first class given for a type parameter on the way up from this class, e.g.
                // Integer for new ConvertFactory<Integer>() {...}
                for (Class<?> cls = getClass(); dataClass == null && cls != ConvertViewHolder.class; cls = cls.getSuperclass()) {
                    // Each step reads the first type argument cls declares on its direct
                    // superclass. A type variable, such as ConvertFactory's own T, gives null and
                    // the climb goes on; it stops before ConvertViewHolder.
                    dataClass = typeArgument(cls, cls.getSuperclass(), 0);
                }
            }
            // A null item, or a class that was never found, gives false and leaves the item to the
            // factory. Subclasses of the data class also match.
            return dataClass != null && dataClass.isInstance(item);
        }

        public BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
            // Chain: createViewHolder, createConvertViewHolder, createConvertHolder, create,
            // giving null unless one is overridden. viewType here is CONVERT_TYPE_BASE plus this
            // holder's index, not a type the subclass picks.
            return createConvertViewHolder(viewType, parent);
        }

        public BaseViewHolder createConvertViewHolder(int viewType, ViewGroup parent) {
            return createConvertHolder(viewType, parent);
        }

        public BaseViewHolder createConvertHolder(int viewType, ViewGroup parent) {
            return create(viewType, parent);
        }

        public BaseViewHolder create(int viewType, ViewGroup parent) {
            return null;
        }
    }

    /**
     * Adds nothing to ConvertViewHolder; like the four classes below it, it is only another name
     * to extend.
     */
    public static abstract class ConvertViewHolderFactory<T> extends ConvertViewHolder<T> {
    }

    public static abstract class ConvertFactory<T> extends ConvertViewHolder<T> {
    }

    public static abstract class ConvertViewHolderCreator<T> extends ConvertViewHolder<T> {
    }

    public static abstract class ItemFactory<T> extends ConvertViewHolder<T> {
    }

    public static abstract class ItemViewHolderFactory<T> extends ConvertViewHolder<T> {
    }

    public interface OnRefreshListener {
        void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout);

        void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout);
    }

    public interface RefreshListener extends OnRefreshListener {
    }

    public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    }

    public interface FinishLoadingCallback {
        void finishLoading();
    }

    /**
     * Shows the items of an EasyRecyclerAndHolderView: an item that a convert holder of the view
     * handles gets a view type of its own (in the order they were added), any other
     * item the factory's (0 by default). It also serves the factory's sticky headers.
     */
    public static class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> implements StickyHeaderAdapter<BaseViewHolder> {
        /**
         * 1 << 20 = 1048576; the convert holder at index 2 of the view's list gets type 1048578.
         */
        private static final int CONVERT_TYPE_BASE = 1 << 20;
        private final EasyRecyclerAndHolderView view;

        public ItemAdapter(EasyRecyclerAndHolderView view) {
            this.view = view;
        }

        private List<ConvertViewHolder> converts() {
            // Read on every call, so the list's order fixes the view types; reordering it while
            // rows are shown changes which holder a type means.
            return view.getArrayConvertViewHolders();
        }

        @Override
        public int getItemViewType(int position) {
            List<ConvertViewHolder> converts = converts();
            if (converts != null) {
                // The first convert holder that handles the item wins, so a broad data class
                // listed early hides narrower ones after it.
                Object item = view.getItem(position);
                for (int i = 0; i < converts.size(); i++) {
                    if (converts.get(i).handles(item)) {
                        return CONVERT_TYPE_BASE + i;
                    }
                }
            }
            return view.getHolderFactory().getItemViewType(position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder holder;
            List<ConvertViewHolder> converts = converts();
            // Types in [CONVERT_TYPE_BASE, CONVERT_TYPE_BASE + size) go to the convert holder at
            // that index; every other type goes to the factory.
            if (converts != null && viewType >= CONVERT_TYPE_BASE && viewType - CONVERT_TYPE_BASE < converts.size()) {
                holder = converts.get(viewType - CONVERT_TYPE_BASE).createViewHolder(viewType, parent);
            } else {
                holder = view.getHolderFactory().createViewHolder(viewType, parent);
            }
            // Every holder knows its list view before its first bind.
            holder.attach(view);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // The holder's own chain then picks whichever bind method its subclass overrides.
            holder.bindData(view.getItem(position), position);
        }

        @Override
        public int getItemCount() {
            // With no factory the count is 0, so RecyclerView does not ask for view types or
            // holders, which call the factory without a check.
            return view.getHolderFactory() == null ? 0 : view.getHolderFactory().getItemCount();
        }

        @Override
        public long getHeaderId(int position) {
            // Sticky grouping follows the factory's getHeaderId chain; by default every position
            // is its own group.
            return view.getHolderFactory().getHeaderId(position);
        }

        @Override
        public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // The header holder comes from the factory and is attached like item holders.
            BaseViewHolder holder = view.getHolderFactory().createHeaderHolder(parent);
            holder.attach(view);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
            // A header is bound with its header id, boxed as Long, as its data, not with an item.
            // Example: with ids position / 10, the header over item 25 gets 2.
            holder.bindData(getHeaderId(position), position);
        }
    }
}
