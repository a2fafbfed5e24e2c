// Stand-in for kotlinx.coroutines' MutableStateFlow (R8 name W in package qc, as SwitchCallback type 1 names it).
package qc;

public class W_2 {
}
