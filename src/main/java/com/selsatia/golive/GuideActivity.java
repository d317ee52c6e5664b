package com.selsatia.golive;

import android.os.Bundle;

import com.selsatia.golive.domain.usecase.GetEpgUseCase;
import com.selsatia.golive.domain.usecase.LogoutUseCase;

import javax.inject.Inject;

/**
 * Main screen after login: side menu plus one content fragment.
 */
public class GuideActivity extends BaseContentActivity {

    public static final String EXTRA_CHANNEL = "epg_channel";
    public static final String EXTRA_PROGRAM = "epg_program";
    public static final String EXTRA_EVENT = "epg_event";

    @Inject
    GetEpgUseCase getEpgUseCase;

    @Inject
    LogoutUseCase logoutUseCase;

    private MenuManager menuManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        menuManager = new MenuManager(this);
    }

    public MenuManager getMenuManager() {
        return menuManager;
    }

    @Override
    protected void changeScreenOrientation(BaseContentActivity.ScreenOrientation orientation) {
        throw new UnsupportedOperationException("TODO guide");
    }

    @Override
    public void onAuthError() {
        throw new UnsupportedOperationException("TODO guide");
    }
}
