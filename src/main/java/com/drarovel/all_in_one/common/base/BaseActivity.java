package com.drarovel.all_in_one.common.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Base of the food and grocery screens: the injected view model, the session, the layout of
 * provideId (views bound with ButterKnife), then setupView and bindObserver. The view model's
 * messages are shown as toasts.
 */
public abstract class BaseActivity<T extends BaseViewModel> extends AppCompatActivity {

    @Inject
    public T viewModel;

    public SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, not injected.
        sessionManager = new SessionManager(this);
        // The layout must be set before ButterKnife.bind, which finds the views in it.
        setContentView(provideId());
        ButterKnife.bind(this);
        // setupView runs with the views bound; observers are attached after it.
        setupView(savedInstanceState);
        bindObserver();
    }

    protected abstract int provideId();

    protected abstract void setupView(Bundle savedInstanceState);

    protected void bindObserver() {
        // Empty or null messages show no toast.
        viewModel.message.observe(this, message -> {
            if (message != null && !message.isEmpty()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
