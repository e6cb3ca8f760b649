package com.pellanix.forum.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Not in the tree: AddDiscussActivity starts it for a result. Written in the smallest form that lets the post
 * screen compile; no job runs it, so it has no screen and is not in the manifest.
 */
public class ChoosePostClassifyActivity extends AppCompatActivity {
}
