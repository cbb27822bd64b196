/*
 * Plain dialog that shows the product-delete layout in the shared CommonDialog style.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.app.smgdiancan.R;

public class DeleteProductDialog  extends AppCompatDialog {

    public DeleteProductDialog(Context context){
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_deleteproduct);

    }
}
