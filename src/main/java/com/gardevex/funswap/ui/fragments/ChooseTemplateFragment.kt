/*
 * Builds the template-picking screen and sets which of its layouts is shown. onCreateView inflates
 * the binding, registers a back-press callback, gets the saved-image DAO from UserDatabase and
 * updates the premium controls from AdsDisabledFlag. onViewCreated relies on those fields being
 * set, so it must come after. It reads a stored count, subscribes to templates for the shared
 * companion category and picks one of three states: no network, no templates, or templates
 * present. Last, it connects the adapter to the RecyclerView and adds the back and premium click
 * actions.
 */
package com.gardevex.funswap.ui.fragments

import N4.LanguagesBinding
import a9.PageLoaderConfig

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import com.gardevex.funswap.ui.db.UserDatabase

import h7.TemplateAdapter

import i7.AdsDisabledFlag

import k7.BaseFragment

import m7.SavedImageDao

import p7.PagedDataSource

import u7.setClickAction

class ChooseTemplateFragment : BaseFragment(){
    lateinit var binding: LanguagesBinding
    var templateViewModel: SavedImageDao?=null
    val templates=ArrayList<Any>()
    val adapter by lazy { TemplateAdapter() }

      var count :Int?= 0

      private val dataSource=PagedDataSource(PageLoaderConfig.defaultConfig, 1)

    /**
     * category lives in the companion object, so one value is shared by every instance of this
     * fragment. It must be assigned before onViewCreated, which passes it to getTemplates.
     */
    companion object{
        var category=""
    }

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LanguagesBinding.inflate(layoutInflater)
        // addCallback ties the callback to this fragment's lifecycle. If it throws
        // IllegalStateException, view creation still goes on and the callback is simply not
        // registered.
        try {
            // Register onBackPressedCallback with the activity's OnBackPressedDispatcher
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button press here
                }
            }

            activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
        } catch (e: IllegalStateException) {
            // The callback is simply not registered
        }

       // The DAO is stored here so that the null-safe calls in onViewCreated find it already set.
       templateViewModel=UserDatabase.getDatabase(requireContext()).savedImageDao()

     // This reads the flag once, when the view is created. The observer below handles later
     // changes.
     if (AdsDisabledFlag.isDisabled){
         b_2.F(binding.lockAnimation)
         binding.ivPremium.isEnabled=false
         b_2.N(binding.ivPremium)
         b_2.N(binding.whiteStars)
     }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. It
        // acts only on true, and a false value leaves the controls as they are.
        AdsDisabledFlag.premiumStatus.observe(viewLifecycleOwner)
        {
            if (it){
                b_2.F(binding.lockAnimation)
                      binding.ivPremium.isEnabled=false
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       // If the key is missing, getInt returns 0. If the context is null, the !! throws
       // NullPointerException.
       count=context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)?.
        getInt("image_save_count",0)!!

      templateViewModel?.getTemplates(category)?.observe(viewLifecycleOwner) { templateList ->
            // Handle the retrieved list of templates here

      }
        Log.i("observerTAG", "getTemplates: ")
        // This sets the starting state before the network check. It stays in place if the host is
        // not MainActivity, because the whole branch below is then skipped.
        binding.apply {
            b_2.F(noNetLayout)
            b_2.N(shimmerLayout)
            b_2.N(shimmerLayout2)
            b_2.N(shimmerLayout3)
            b_2.N(templatesRecyclerView)
        }
        if(activity!=null && activity is MainActivity)
        {
            // When there is no network, noNetLayout is reused with the no_internet title, and a
            // toast is also shown.
            if (!MainActivity.isNetworkAvailable(requireActivity())){
                Log.i("observerTAG", "getTemplates:if condition")
                binding.apply {
                    b_2.F(templatesRecyclerView)
                    b_2.F(shimmerLayout)
                    b_2.F(shimmerLayout2)
                    b_2.F(shimmerLayout3)
                    titleView.text=getString(R.string.no_internet)
                    b_2.N(noNetLayout)

                }

                if (activity != null && activity is MainActivity ){
                    Toast.makeText(activity,getString(R.string.no_internet),Toast.LENGTH_SHORT).show()
                }

            }
            else{
                Log.i("observerTAG", "getTemplates:else condition")
                // With the network up, an empty list reuses noNetLayout with the no_template
                // title. A non-empty list only changes the three shimmer layouts.
                if (templates.isEmpty()) {
                    binding.apply {
                        b_2.F(shimmerLayout)
                        b_2.F(shimmerLayout2)
                        b_2.F(shimmerLayout3)
                        b_2.N(noNetLayout)
                        if (activity != null && activity is MainActivity ){
                            binding.titleView.text=(activity as MainActivity).getString(R.string.no_template)
                        }
                        Log.i("observerTAG", "getTemplates:4")
                    }

                }else{
                    Log.i("observerTAG", "getTemplates:5 ")
                    binding.apply {

                        b_2.F(shimmerLayout)
                        b_2.F(shimmerLayout2)
                        b_2.F(shimmerLayout3)
                    }
                }
            }
        }
        adapter.onItemClickListener = { viewType, item, index ->
        }
        adapter.selectListener=object: BaseAdapter.TemplateSelectListener<Template>{

            override fun onSelect(index: Int,clickedView:View?) {


            }
        }
        // The list is submitted as it is at this moment, and then the adapter is attached to the
        // RecyclerView.
        adapter.submitList(templates)
        binding.templatesRecyclerView.adapter=adapter

        // This overload also takes a context and the event name "choose_templates_back" together
        // with the click action.
        binding. ivBack.setClickAction(requireContext(), "choose_templates_back") {


                activity?.apply {
                    onBackPressed()
                }


        }
        binding. ivPremium.setClickAction {

                // The click is logged first. The dialogs appear only when initPurchaseAct returns
                // a non-null value. That value is passed to premiumDialog along with this
                // fragment, after the loading dialog has been shown.
                EventLogger.logEvent1(EventTypeCompat.EVENT_PREMIUM_BUTTON_CLICK)


                (activity as MainActivity).initPurchaseAct()?.let {
                    (activity as MainActivity).dialogHelper.showLoadingDialog("please waiting ...")
                    (activity as MainActivity).dialogHelper.premiumDialog(
                        it,this@ChooseTemplateFragment,
                        getString(R.string.remove_ads),
                        "Get Premium Access to All Features",
                        getString(R.string.unlock_the_app),
                        "One time payment",
                        "Cancel Anytime","afterprocess"

                    )

                }


        }

    }

}
