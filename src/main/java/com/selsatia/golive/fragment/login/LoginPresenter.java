/*
 * Loads remote branding after a user logs in and tells the view when login can finish.
 * onUserLogged builds an authorized request to the branding endpoint and hands it to
 * ExternalResources, with this presenter as failure listener. Loaded resources come back through
 * updateRemoteResources, and a load failure arrives at onExternalResourcesLoadFailed. Each of
 * these paths, and the no-token path, ends in the view's loginCompleted, and both resource paths
 * first remove the failure listener.
 */
package com.selsatia.golive.fragment.login;

import android.content.Context;

import com.selsatia.golive.App;
import com.selsatia.golive.data.DataManager;
import com.selsatia.golive.data.Settings;
import com.selsatia.golive.model.BasToken;
import com.selsatia.golive.mvp.BasePresenter;
import com.selsatia.golive.utils.Log;
import com.selsatia.golive.utils.image.ImageDownloadManager;
import com.selsatia.golive.utils.remote.JsonRemoteResourcesConverter;
import com.selsatia.golive.utils.remote.exception.RemoteResourcesException;

import fr.quaratra.externalresources.ExternalResources;
import fr.quaratra.externalresources.exception.ExternalResourceException;
import fr.quaratra.externalresources.exception.NotFoundException;
import fr.quaratra.externalresources.listener.OnExternalResourcesLoadFailedListener;
import fr.quaratra.externalresources.url.ParameterizedUrl;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class LoginPresenter
        extends BasePresenter<LoginContract.View>
        implements OnExternalResourcesLoadFailedListener {

    private static final String TAG = "LoginPresenter";

    LoginPresenter(LoginContract.View view) {
        super(view);
    }

    void onUserLogged(Context context) {
        initRemoteResources(context);
    }

    /**
     * The last path segment is the stored branding version, or 0 when forceUpdate is set. For
     * example, a stored version 7 gives a path ending in /7, and with forceUpdate it ends in /0.
     * Without a saved token no request is made and login completes at once.
     */
    private void initRemoteResources(Context context) {
        BasToken token = DataManager.getInstance(context).getSavedBasToken();
        if (token != null) {
            ParameterizedUrl parameterizedUrl = new ParameterizedUrl("https://lb.stage.example/client/" + "api/branding");

            parameterizedUrl.addHeader("Authorization", "Bearer " + token.token);

            long version = Settings.getInstance(context).getRemoteResources().getVersion();
            if (Settings.getInstance(context).getRemoteResources().forceUpdate()) {
                version = 0;
            }
            parameterizedUrl.addPath(String.valueOf(version));

            ExternalResources.initialize(App.getContext(), parameterizedUrl, new JsonRemoteResourcesConverter(), this);
        } else {
            getMvpView().loginCompleted();
        }
    }

    void updateRemoteResources(ExternalResources resources, Context context) {
        Log.d(TAG, "updateRemoteResources");

        Settings.RemoteResources remoteResources = Settings.getInstance(context).getRemoteResources();
        try {
            // The callback runs once mapping finishes. A mapping exception or a missing resource
            // takes the same finish path, so these failures do not hold login back.
            remoteResources.map(resources, () -> {
                ExternalResources.getInstance().removeFailListener();
                getMvpView().loginCompleted();
            });
        } catch (RemoteResourcesException | NotFoundException e) {
            Log.e(TAG, "updateRemoteResources", e);
            ExternalResources.getInstance().removeFailListener();
            getMvpView().loginCompleted();
        }
    }

    @Override
    public void onExternalResourcesLoadFailed(ExternalResourceException e) {
        ExternalResources.getInstance().removeFailListener();

        Settings.RemoteResources remoteResources = Settings.getInstance(getMvpView().getContext()).getRemoteResources();
        String logoUrl = remoteResources.getLogoUrl();

        // Falls back to the stored settings: warms the image cache for the background, logo and
        // event preview, and completes login whether caching succeeds or fails. The disposable
        // kept from onSubscribe is disposed in both terminal callbacks.
        ImageDownloadManager.initCache(remoteResources.getBackground(), logoUrl, remoteResources.getEventPreviewImageUrl()).subscribe(new CompletableObserver() {

            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onComplete() {
                disposable.dispose();
                getMvpView().loginCompleted();
            }

            @Override
            public void onError(Throwable e) {
                disposable.dispose();
                getMvpView().loginCompleted();
            }
        });
    }
}
