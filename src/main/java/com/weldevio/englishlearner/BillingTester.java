/*
 * Offers one product, AppConfig.PRODUCT_ID, through the billing object created in onCreate. Its
 * callback object is the only place billingReady becomes true, and purchase clicks are refused
 * with a toast until then. Every callback, and onResume, ends in updatePurchaseView, which asks
 * c(productId) whether to show the purchased or the buy label. Activity results go to the billing
 * object first, and onDestroy releases it with f().
 */
package com.weldevio.englishlearner;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.b.a.a.a.h_2;

import java.util.List;

public class BillingTester extends AppCompatActivity {
	
	//product ids and License key
    private static final String productId = AppConfig.PRODUCT_ID;
    private static final String merchantId = AppConfig.MERCHANT_ID;
    private static final String licenseKey = AppConfig.LICENSE_KEY;

    Button purchaseButton;
    /**
     * Stays false until the billing callback b() runs, so a tap made before then only shows a
     * toast.
     */
    private boolean billingReady = false;
    private c.b.a.a.a.c_2 billing;

	private void strikeThrough (TextView textView){
		// ORs the strike-through flag into the existing flags, so other paint settings on the view
		// are kept.
		textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

    private void updatePurchaseView() {
		
		// The cancel description is struck through on every refresh, whether or not the product is
		// owned.
		TextView textView=(TextView)findViewById(R.id.canceldesc);
		strikeThrough(textView);
                
        if (billing.c(productId)) {

            // The thank-you text is set only on the owned branch and is never put back, so it
            // stays until the activity is recreated.
            TextView textView2=(TextView)findViewById(R.id.buydesc);
            textView2.setText(
                "Thanks for purchase!!\n If ads are showing please restart the App");

				purchaseButton.setText("Purchased");
        } else {
            purchaseButton.setText("Get Now");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing object sees the result first; super handles it only when a(...) returns
        // false.
        if (!billing.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onClick(View view) {
        if (!billingReady) {
            showToast("Billing not initialized.");
            return;
        }

        // Only the purchasePMTool id starts a purchase; any other view id does nothing.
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
				
		/*  Toolbar back arrow */
		ImageView backArrow=(ImageView) findViewById(R.id.backArrow);
		backArrow.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View view){
					finish();
				}
			});
		
        purchaseButton=(Button)findViewById(R.id.purchasePMTool);

        /** Check that the in-app billing service is available **/
        if (!c.b.a.a.a.c_2.a(this)) {
            showToast(
                "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }

        billing=new c.b.a.a.a.c_2(this, licenseKey, merchantId, new c.b.a.a.a.c_2.c_3() {
                @Override
                public void a(String productId, h_2 details) {
                    showToast("Product purchased");
                    updatePurchaseView();
					
					ActivityTracker.Purchases.onProductPurchased(BillingTester.this);
                }

                @Override
                public void b() {
                    /**  Update purchase results to view  **/
                    billingReady = true;
                    updatePurchaseView();
				}
				
                @Override
                public void a(int errorCode, Throwable error) {
                    showToast("Cancelled");
                }

                @Override
                public void a() {
                    // Each product in d() is logged under the "iabv3" tag before the view is
                    // refreshed.
                    List<String> listOwnedProducts = billing.d();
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
            // Null-checked, though onCreate always assigns billing before any other lifecycle
            // step.
            billing.f();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home runs the back handling and then also calls finish() before consuming the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the label on every return to the screen; billing is already set by onCreate.
        updatePurchaseView();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
