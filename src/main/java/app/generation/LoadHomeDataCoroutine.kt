/*
 * Builds the home screen's fixed card list and hands it to a HomeViewModel. loadHomeData gets a
 * Context from the view model's use-case repository and resolves each card's text from string
 * resources. Each card also carries raw video and drawable resource IDs and a value read from
 * AdConfig2. It then posts a fresh copy of the list to mutableItems and marks the view model as
 * loaded. The list content never depends on earlier calls, so calling it again reposts an
 * identical list, apart from any AdConfig2 values that changed in between.
 */
package app.generation

import com.gardevex.funswap.R
import android.util.Log
import com.gardevex.funswap.domain.models.BeforeAfterItem
import app.config.AdConfig2
import app.remote.AppContextHolder

/**
 * The function has no suspension points, so it runs to completion on the caller's dispatcher. It
 * builds eleven cards. The trending card appears four times, identical except for the third
 * argument (108, 101, 102, 103), and all four share AdConfig2.repeatedCardValue. Every other card
 * uses its own AdConfig2 value, and the Ghibli and avatar cards pass 0 as the third argument.
 */
suspend fun loadHomeData(viewModel: HomeViewModel) {
    // The cast throws ClassCastException unless the repository implements AppContextHolder. Its
    // context then resolves every getString call below, so card text follows that context's locale
    // at the time of the call.
    val context = viewModel.loadHomeDataUseCase.repository as AppContextHolder
    // Logs on entry only, with an empty message after the tag, and records nothing about the
    // result.
    Log.i("CheckingRemote", "loadHomeData: ")
    // Cards shown on the home screen, in display order
    val myItemList = mutableListOf(
        BeforeAfterItem(
            R.raw.home_video_ghibli,
            context.context.getString(R.string.ghibli),
            0,
            R.drawable.home_ghibli_category,
            context.context.getString(R.string.home_card_title_ghibli),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.firstCardValue, R.drawable.home_ghibli_before, R.drawable.home_ghibli_after
        ),
        BeforeAfterItem(
            R.raw.home_video_trending,
            context.context.getString(R.string.face_swap),
            108,
            R.drawable.home_trending_category,
            context.context.getString(R.string.home_card_title_trending),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.repeatedCardValue, R.drawable.home_trending_before, R.drawable.home_trending_after
        ),
        BeforeAfterItem(
            R.raw.home_video_trending,
            context.context.getString(R.string.face_swap),
            101,
            R.drawable.home_trending_category,
            context.context.getString(R.string.home_card_title_trending),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.repeatedCardValue, R.drawable.home_trending_before, R.drawable.home_trending_after
        ),
        BeforeAfterItem(
            R.raw.home_video_71,
            context.context.getString(R.string.face_swap),
            71,
            R.drawable.home_71_category,
            context.context.getString(R.string.home_card_title_71),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.fourthCardValue,
            R.drawable.home_71_before,
            R.drawable.home_71_after
        ),
        BeforeAfterItem(
            R.raw.home_video_77,
            context.context.getString(R.string.face_swap),
            77,
            R.drawable.home_77_category,
            context.context.getString(R.string.home_card_title_77),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.fifthCardValue,
            R.drawable.home_77_before,
            R.drawable.home_77_after
        ),
        BeforeAfterItem(
            R.raw.home_video_trending,
            context.context.getString(R.string.face_swap),
            102,
            R.drawable.home_trending_category,
            context.context.getString(R.string.home_card_title_trending),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.repeatedCardValue, R.drawable.home_trending_before, R.drawable.home_trending_after
        ),
        BeforeAfterItem(
            R.raw.home_video_avatar,
            context.context.getString(R.string.all_templates),
            0,
            R.drawable.home_avatar_category,
            context.context.getString(R.string.home_card_title_avatar),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.seventhCardValue,
            R.drawable.home_avatar_before,
            R.drawable.home_avatar_after
        ),
        BeforeAfterItem(
            R.raw.home_video_78,
            context.context.getString(R.string.face_swap),
            78,
            R.drawable.home_78_category,
            context.context.getString(R.string.home_card_title_78),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.eighthCardValue,
            R.drawable.home_78_before, R.drawable.home_78_after
        ),
        BeforeAfterItem(
            R.raw.home_video_trending,
            context.context.getString(R.string.face_swap),
            103,
            R.drawable.home_trending_category,
            context.context.getString(R.string.home_card_title_trending),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.repeatedCardValue, R.drawable.home_trending_before, R.drawable.home_trending_after
        ),
        BeforeAfterItem(
            R.raw.home_video_81,
            context.context.getString(R.string.face_swap),
            81,
            R.drawable.home_81_category,
            context.context.getString(R.string.home_card_title_81),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.tenthCardValue, R.drawable.home_81_before, R.drawable.home_81_after
        ),
        BeforeAfterItem(
            R.raw.home_video_92,
            context.context.getString(R.string.face_swap),
            92,
            R.drawable.home_92_category,
            context.context.getString(R.string.home_card_title_92),
            context.context.getString(R.string.home_card_subtitle),
            AdConfig2.lastCardValue, R.drawable.home_92_before, R.drawable.home_92_after
        )
    )

    // toMutableList posts a new list, separate from myItemList. postValue is safe off the main
    // thread but delivers later on the main thread. If two posts happen before delivery, observers
    // get only the last list.
    viewModel.mutableItems.postValue(myItemList.toMutableList())
    // loaded is set straight after postValue, without waiting for delivery. isLoaded can therefore
    // read true while mutableItems.value still holds the previous value, or null on the first
    // load.
    viewModel.loaded = true
}
