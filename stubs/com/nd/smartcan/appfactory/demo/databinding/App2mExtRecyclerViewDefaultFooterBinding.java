package com.nd.smartcan.appfactory.demo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in (app2m RecyclerViewExt widget): the generated binding of the widget's list footer,
 * layout app2m_ext_recycler_view_default_footer (a line of text); it has no variables.
 */
public class App2mExtRecyclerViewDefaultFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;

    public App2mExtRecyclerViewDefaultFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.footerText = (TextView) bindings[0];
        this.footerText.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Always false in this stub, whereas a generated Data Binding class reports true after
     * invalidateAll until executeBindings has run, because invalidateAll there marks its bindings
     * dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static App2mExtRecyclerViewDefaultFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/app2m_ext_recycler_view_default_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new App2mExtRecyclerViewDefaultFooterBinding(bindingComponent, view);
    }
}
