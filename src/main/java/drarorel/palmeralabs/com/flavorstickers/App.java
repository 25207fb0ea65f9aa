/*
 * Launcher activity that writes two values into static fields on PLApplication, stores each
 * through PLApplication.save_string under a key matching its field name, then starts
 * StickerActivity and finishes itself.
 */
package drarorel.palmeralabs.com.flavorstickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.View.StickerActivity;

public class App extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app);

        PLApplication.in_app_no_ads_sku="no_ads";

        PLApplication.pk_r_p ="BAQADIwC6vhfbHiAH2uy1E1Et33Hk1cpAlMerAywqrmnhA/x605Lds34YtK8ZUMfgC1yyoBss/06moZ5WFymon2+toDSWbM+VzPurrX3ZWL2UB9iSDti7hWRWivQXUCtlxBXWWwS5SPWMUX6rUswOG+0GzAywQUHJiIrpEPf5dyrI9ABTP+VTi07K5V2zziSAV6V4lPsK2gf7TU7eK/fF5lm8yGnF96eI817tG72l5Avq6ZcXbfshomhkY4N6z5V04mgIoTHYsnE2Q6Vbe/+u2dlElU3iSK6q1H1WNUHuFuWWrs2KdomOg5LaukdELRIcCF9SrxWx8FVvvGo2XnvLPq8raD/cqF9TmiAEQACKgCBIIMA8QACOAAFEQAB0w9GikhqkgBNAjIBIIM";
        // Saving comes after the assignments, so the stored strings equal the static fields just
        // set.
        PLApplication.save_string("in_app_no_ads_sku", PLApplication.in_app_no_ads_sku);
        PLApplication.save_string("pk_r_p", PLApplication.pk_r_p);
        Intent intent = new Intent(this, StickerActivity.class);
        startActivity(intent);
        // finish() removes this activity from the back stack, so Back from StickerActivity does
        // not return to it.
        finish();
    }
}
