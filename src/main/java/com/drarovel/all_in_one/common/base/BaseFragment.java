package com.drarovel.all_in_one.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Base of the food and grocery fragments: the injected view model, the layout of provideId (views
 * bound with ButterKnife), then setupView and bindObserver. The view model's messages are shown as
 * toasts.
 */
public abstract class BaseFragment<T extends BaseViewModel> extends Fragment {

    @Inject
    public T viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound here, so setupView in onViewCreated already sees them.
        View view = inflater.inflate(provideId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view, savedInstanceState);
        bindObserver();
    }

    protected abstract int provideId();

    protected abstract void setupView(View view, Bundle savedInstanceState);

    protected void bindObserver() {
        // Observed with the view's lifecycle, so the observer goes away with the view.
        viewModel.message.observe(getViewLifecycleOwner(), message -> {
            // A detached fragment has no context, so its toast is skipped.
            if (message != null && !message.isEmpty() && getContext() != null) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
