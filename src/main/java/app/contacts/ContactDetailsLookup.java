/*
 * Maps a String key to a ContactDetailsViewModel query chosen by mode: 0 calls contactOf, 1 calls
 * quotesOf and any other value calls transactionsOf. It returns that call's result unchanged.
 */
package app.contacts;

import com.zenvonor.accounting.contacts.screens.details.ContactDetailsViewModel;

public final class ContactDetailsLookup implements n.a_2 {

    public final int mode;
    public final ContactDetailsViewModel viewModel;
    public ContactDetailsLookup(ContactDetailsViewModel viewModel, int mode){
        super();
        this.mode=mode;
        this.viewModel= viewModel;
    }


    @Override
    public  final Object c(Object v){
        // v must be a String or the cast throws ClassCastException; a null v is passed on to the
        // view model call as is.
        String s= (String) v;
        Object obj;
        switch(this.mode){
            case 0:{
                obj = ContactDetailsViewModel.contactOf(this.viewModel, s);
                return obj;
            }
            case 1: {
                obj = ContactDetailsViewModel.quotesOf(this.viewModel, s);

                return obj;
            }
            default: {
                obj = ContactDetailsViewModel.transactionsOf(this.viewModel, s);
                return obj;
            }
        }
    }
}
