// Stand-in for Retrofit's Call as an R8-merged SDK names it in the package http (Kotlin code cannot name the generic
// retrofit2.Call raw), for the merged class app.adapters.MultiCallbackAdapter's callback.
package http;

public class Call {
}
