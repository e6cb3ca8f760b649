// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.launcher.ui;

import androidx.fragment.app.Fragment;

public class MiniBaseFragment extends Fragment {
}
