package app.generation

import android.util.Log
import com.gardevex.funswap.domain.models.BeforeAfterItem
import app.config.AdConfig2
import app.remote.AppContextHolder

/**
 * Each call rebuilds the whole list and reads every label from resources again. Repeated calls
 * publish a fresh list rather than adding to the previous one.
 */
suspend fun loadHomeData(viewModel: HomeViewModel) {
    // The repository must also implement AppContextHolder, or this cast throws ClassCastException
    // before any card is built. Its context supplies every label below.
    val context = viewModel.loadHomeDataUseCase.repository as AppContextHolder
    // Four of the eleven cards share repeatedCardValue and the same resources. They differ only in
    // their third argument: 108, 101, 102 and 103.
    Log.i("CheckingRemote", "loadHomeData: ")
    // Cards shown on the home screen, in display order
    val myItemList = mutableListOf(
        BeforeAfterItem(
            2131951631,
            context.context.getString(2132017489),
            0,
            2131231427,
            context.context.getString(2132017488),
            context.context.getString(2132017925),
            AdConfig2.firstCardValue, 2131231425, 2131231423
        ),
        BeforeAfterItem(
            2131951633,
            context.context.getString(2132017448),
            108,
            2131231461,
            context.context.getString(2132017497),
            context.context.getString(2132017925),
            AdConfig2.repeatedCardValue, 2131231460, 2131231459
        ),
        BeforeAfterItem(
            2131951633,
            context.context.getString(2132017448),
            101,
            2131231461,
            context.context.getString(2132017497),
            context.context.getString(2132017925),
            AdConfig2.repeatedCardValue, 2131231460, 2131231459
        ),
        BeforeAfterItem(
            2131951646,
            context.context.getString(2132017448),
            71,
            2131232047,
            context.context.getString(2132018096),
            context.context.getString(2132017925),
            AdConfig2.fourthCardValue,
            2131232042,
            2131232041
        ),
        BeforeAfterItem(
            2131951643,
            context.context.getString(2132017448),
            77,
            2131231915,
            context.context.getString(2132017881),
            context.context.getString(2132017925),
            AdConfig2.fifthCardValue,
            2131231912,
            2131231911
        ),
        BeforeAfterItem(
            2131951633,
            context.context.getString(2132017448),
            102,
            2131231461,
            context.context.getString(2132017497),
            context.context.getString(2132017925),
            AdConfig2.repeatedCardValue, 2131231460, 2131231459
        ),
        BeforeAfterItem(
            2131951617,
            context.context.getString(2132017204),
            0,
            2131231210,
            context.context.getString(2132017251),
            context.context.getString(2132017925),
            AdConfig2.seventhCardValue,
            2131231208,
            2131231207
        ),
        BeforeAfterItem(
            2131951619,
            context.context.getString(2132017448),
            78,
            2131231243,
            context.context.getString(2132017282),
            context.context.getString(2132017925),
            AdConfig2.eighthCardValue,
            2131231242, 2131231241
        ),
        BeforeAfterItem(
            2131951633,
            context.context.getString(2132017448),
            103,
            2131231461,
            context.context.getString(2132017497),
            context.context.getString(2132017925),
            AdConfig2.repeatedCardValue, 2131231460, 2131231459
        ),
        BeforeAfterItem(
            2131951632,
            context.context.getString(2132017448),
            81,
            2131231458,
            context.context.getString(2132017496),
            context.context.getString(2132017925),
            AdConfig2.tenthCardValue, 2131231457, 2131231456
        ),
        BeforeAfterItem(
            2131951642,
            context.context.getString(2132017448),
            92,
            2131231903,
            context.context.getString(2132017870),
            context.context.getString(2132017925),
            AdConfig2.lastCardValue, 2131231898, 2131231897
        )
    )

    // toMutableList passes on a new list, so later changes to myItemList would not reach
    // observers.
    viewModel.mutableItems.postValue(myItemList.toMutableList())
    // This is set only after the list is handed over, so code that sees loaded as true can rely on
    // items already being published.
    viewModel.loaded = true
}
