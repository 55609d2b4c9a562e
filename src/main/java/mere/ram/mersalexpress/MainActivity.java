/*
 * An Android activity whose behaviour all comes from Capacitor's BridgeActivity.
 */
package mere.ram.mersalexpress;

import com.getcapacitor.BridgeActivity;

/**
 * Has an empty body, so it adds no overrides or setup.
 */
public class MainActivity extends BridgeActivity {}
