/*
 * Maps an action name to its handler and passes the stored callback into it; 'profig' and 'force'
 * both get a ConfigHandler, 'error' gets an ErrorHandler, and any other name gives null.
 */
package io.presage.parser;

public class ActionHandlerFactory {

	private io.presage.helper.ActionCallback callback;

	public ActionHandler create(String action) {
        ActionHandler result = null;
        // Switching on a null string throws NullPointerException; each handler gets the callback
        // held at creation time, so setCallback must come first.
        switch(action) {
            case "profig":
                result = new ConfigHandler(action, this.callback);
                break;
            case "ad":
                break;
            case "force":
                result = new ConfigHandler(action, this.callback);
                break;
            case "predict":
                break;
            case "error":
                result = new ErrorHandler(action, this.callback);
                break;
        }
        return result;
	}

	public void setCallback(io.presage.helper.ActionCallback callback) {
		this.callback = callback;
	}
}
