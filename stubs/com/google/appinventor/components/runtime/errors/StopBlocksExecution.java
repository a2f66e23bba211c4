// Stand-in for App Inventor's StopBlocksExecution: ends a handler on purpose, with nothing to report.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}
