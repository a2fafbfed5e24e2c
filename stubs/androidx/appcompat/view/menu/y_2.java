// Stand-in for appcompat's MenuPresenter.Callback over the R8 menu type n_2, the interface the merged class
// app.wrap.ObjectWrapper implements.
package androidx.appcompat.view.menu;

public interface y_2 {
    void onCloseMenu(n_2 menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(n_2 subMenu);
}
