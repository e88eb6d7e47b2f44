/*
 * Lets callers obtain the OpenHelper behind a wrapper such as DatabaseWrapper.
 */
package app.click;

import database.OpenHelper;

public interface OpenHelperProvider {
    OpenHelper getOpenHelper();
}
