/*
 * Presenter with no behaviour of its own whose View contract adds nothing to IBaseViewer.
 */
package com.quanedex.SMProject.Customer.Activities.bill;

import com.quanedex.SMProject.Customer.bases.BasePresenter;
import com.quanedex.SMProject.Customer.bases.IBaseViewer;

public class BillChooseHousePresenter extends BasePresenter {
    public interface View extends IBaseViewer {
    }
}
