/*
 * Same purchase flow as the other billing screen, but for AppConfig.QUIZ_PRODUCT_ID, with a titled
 * toolbar and no struck-through text. billingReady turns true only in the callback b(), and
 * onClick refuses purchases before that. Every callback and onResume refresh the button through
 * c(productId). Activity results go to the billing object first, and onDestroy releases it with
 * f().
 */
package com.weldevio.englishlearner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import c.b.a.a.a.h_2;

import java.util.List;

public class BillingTesterQuiz extends AppCompatActivity {
    
	//product ids and License key
    private static final String productId = AppConfig.QUIZ_PRODUCT_ID;
    private static final String merchantId = AppConfig.MERCHANT_ID;
    private static final String licenseKey = AppConfig.LICENSE_KEY;
	
	Button purchaseButton;
    private boolean billingReady = false;
    private c.b.a.a.a.c_2 billing;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // The toolbar becomes the action bar only when the layout has one; otherwise no s() calls
        // are made.
        if (toolbar != null) {
            toolbar.setTitle(R.string.action_buy);
            setSupportActionBar(toolbar);
            s().d(true);
            s().e(true);
        }
    }
    private void updatePurchaseView() {
        // The owned branch also replaces the description text; the other branch leaves that text
        // as it is.
        if (billing.c(productId)) {
			
			purchaseButton.setText("Purchased");
			
            TextView textView2 = (TextView) findViewById(R.id.buydesc);
            textView2.setText(
                "Thanks for purchase!!\n If ads are showing please restart the App");
        } else {
            // Shown whenever c(productId) returns false, including before billing reports it is
            // ready.
            purchaseButton.setText("BUY NOW (50% Off)");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super.onActivityResult runs only for results the billing object does not claim.
        if (!billing.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onClick(View view) {
        if (!billingReady) {
            showToast("Billing not initialized.");
            return;
        }
        // Only the purchasePMTool id triggers a purchase of the quiz product.
        switch (view.getId()) {
            case R.id.purchasePMTool :
                billing.a(this, productId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        setupToolbar();
        purchaseButton = (Button) findViewById(R.id.purchasePMTool);

        /** Check that the in-app billing service is available **/
        if (!c.b.a.a.a.c_2.a(this)) {
            showToast(
                "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }

        billing = new c.b.a.a.a.c_2(this, licenseKey, merchantId, new c.b.a.a.a.c_2.c_3() {
                @Override
                public void a(String productId, h_2 details) {
                    showToast("Product purchased");
                    updatePurchaseView();
				
					// Runs after the view refresh, with this activity as the tracker's context.
					ActivityTracker.Purchases.onProductPurchased(BillingTesterQuiz.this);

                }

                @Override
                public void b() {
                    /**  Update purchase results to view  **/
                    billingReady = true;
                    updatePurchaseView();
                }

                @Override
                public void a(int errorCode, Throwable error) {
                    // All error codes give the same "Cancelled" toast; the Throwable is not shown.
                    showToast("Cancelled");
                }

                @Override
                public void a() {
                    // Owned products from d() are only logged; the label itself still comes from
                    // c(productId).
                    List<String> listOwnedProducts= billing.d();
                    for (String product:listOwnedProducts) {
                        Log.d(
							"iabv3", "Owned Managed Product: " + product);
                    }

                    /**  Update purchase results to view  **/
                    updatePurchaseView();
                }
            });
    }

    @Override
    public void onDestroy() {
        if (billing != null) {
            // Releases the billing object before the activity is torn down.
            billing.f();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Home runs back handling, then finishes explicitly and consumes the event.
            onBackPressed();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the label current each time the screen comes back.
        updatePurchaseView();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
