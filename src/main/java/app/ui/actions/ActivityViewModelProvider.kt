/*
 * Returns one of the host activity's ViewModel pieces, chosen by id: 0 gives its ViewModel store,
 * 1 its default creation extras and 2 its default factory, while any other id returns the fragment
 * itself.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment

class ActivityViewModelProvider(private val fragment: SingleSwapFragment, private val id: Int) {
    operator fun invoke(): Any  {
        // requireActivity throws when the fragment is not attached, so ids 0 to 2 work only while
        // it is attached.
        val viewModelStoreProducer = when (id) {
            0 ->

                {

                    fragment.requireActivity().viewModelStore
                }



           1 ->

               {
                   fragment.requireActivity().defaultViewModelCreationExtras
               }



           2 ->

               {
                   fragment.requireActivity().defaultViewModelProviderFactory
               }


            else ->fragment


        }

        return viewModelStoreProducer
    }
}
