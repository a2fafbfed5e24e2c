// Stand-in for Retrofit's Response as an R8-merged SDK names it in the package http, for the merged class
// app.adapters.MultiCallbackAdapter's callback.
package http;

public class ApiResponse {
}
