// Stand-in for the ad-mediation SDK, which can't be had here: what its stand-in ads share. A load
// runs on the main looper, as the SDK's callbacks do; it fills with the stand-in's own ad, or fails
// when the slot id is empty. Not a class of the SDK.
package com.zero.mediation.ad;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdRequestBody;

abstract class StandInAd {
    /** The stand-in's source, as onMediationLoad and native infos report it. */
    static final int SOURCE = 1;
    static final int ERROR_EMPTY_SLOT_ID = 1001;

    protected final String slotId;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected TAdRequestBody requestBody;

    StandInAd(String slotId) {
        this.slotId = slotId;
    }

    public void setRequestBody(TAdRequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public void loadAd() {
        handler.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                requestBody.getAllianceListener().onAllianceError(new TAdErrorCode(ERROR_EMPTY_SLOT_ID, "empty slot id"));
                return;
            }
            requestBody.getMediationListener().onMediationStartLoad();
            requestBody.getMediationListener().onMediationLoad(SOURCE);
            onFilled();
            requestBody.getAllianceListener().onAllianceLoad();
        });
    }

    /** Called when a load fills, before onAllianceLoad. */
    void onFilled() {
    }

    /** Fills parent with a solid placeholder that carries a word; a click on it is an ad click. */
    TextView addPlaceholder(ViewGroup parent, String word, int color) {
        TextView placeholder = new TextView(parent.getContext());
        placeholder.setText(word);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(color);
        placeholder.setOnClickListener(v -> requestBody.getAllianceListener().onClicked());
        parent.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return placeholder;
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
