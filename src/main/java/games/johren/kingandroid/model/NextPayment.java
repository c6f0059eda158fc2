/*
 * Click listener that opens the transaction dialog of a stored payment, using the clicked view's
 * context, and carries a title for display.
 */
package games.johren.kingandroid.model;

import android.content.Context;
import android.view.View;

import com.nutaku.game.sdk.osapi.model.NutakuPayment;

import java.io.Serializable;

public class NextPayment implements View.OnClickListener, Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private NutakuPayment _payment;

    @Override
    public void onClick(View v) {
        next(v.getContext());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPayment(NutakuPayment payment) {
        this._payment = payment;
    }

    /**
     * Any RuntimeException raised while opening the dialog is printed and swallowed, so a click
     * never throws. This includes the case where setPayment was never called.
     */
    private void next(Context context) {
        try {
            _payment.openTransactionDialog(context);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
