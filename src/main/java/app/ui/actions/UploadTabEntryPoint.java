/*
 * An empty interface that UploadTabFragmentBase casts its generated component to.
 */
package app.ui.actions;

public interface UploadTabEntryPoint {
}
