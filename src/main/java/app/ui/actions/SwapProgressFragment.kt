package app.ui.actions

/** The AI-processing dialog shown while a swap or an enhancement runs (MainActivity.sharedInstance), written as HomeFragment2. */
typealias SwapProgressFragment = HomeFragment2
