// Stand-in for the GDT / YLH ads SDK (not served): only the members this app calls.
// No ad is shown, so no download is ever offered for confirmation.
package com.qq.e.comm.compliance;

public interface DownloadConfirmListener {
}
