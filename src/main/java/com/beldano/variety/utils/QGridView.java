/*
 * GridView that asks for the full height of all its rows rather than the height its parent offers.
 */
package com.beldano.variety.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class QGridView extends GridView {

    public QGridView(Context context){

        super(context);

    }

    public QGridView(Context context, AttributeSet attrs,int defStyle){

        super(context,attrs,defStyle);

    }



    public QGridView(Context context, AttributeSet attrs){

        super(context,attrs);

    }



    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){



        // AT_MOST with Integer.MAX_VALUE>>2 lets every row be measured. The shift keeps the size
        // within the bits a MeasureSpec leaves beside its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec,expandSpec);

    }

}
