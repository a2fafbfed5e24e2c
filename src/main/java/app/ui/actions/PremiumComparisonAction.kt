package app.ui.actions

/** The yearly premium offer's actions (back registration, leaving on purchase, the back press) as DispatchLambda names them. */
typealias PremiumComparisonAction = PremiumBackCallback
