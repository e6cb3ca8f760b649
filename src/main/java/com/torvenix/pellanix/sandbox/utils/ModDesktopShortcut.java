/*
 * Creates or refreshes a home-screen shortcut whose id is "bm_" plus the process name. With no
 * bitmaps and no URLs it requests the shortcut at once with a null icon. Otherwise ImageBuilder
 * composes a single icon, and its callback either swaps the icon of an already pinned shortcut or
 * requests a new one.
 */
package com.torvenix.pellanix.sandbox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.torvenix.pellanix.sandbox.R;

import app.common.ChannelUtils;
import app.common.ShortcutHelper;
import app.common.ShortcutHelper2;

import style.DefaultStyle;

import image.ImageBuilder;

import listener.ImageCallback;

import java.util.ArrayList;
import java.util.List;

public class ModDesktopShortcut {

    public static void loadDingBitmap(final Context context, Bitmap[] iconNames,String[] iconUrl) {
        if(!(iconNames.length > 0) && !(iconUrl.length > 0))
		{
			ShortcutHelper2.INSTANCE.requestMainShortcut(
					context,
					null,
					context.getString(R.string.bm_speed_sandbox),
					ChannelUtils.INSTANCE.getProcessName(context)
			);
			return;
		}
		ImageBuilder builder = new ImageBuilder(context);
		builder.style = new DefaultStyle();
		builder.setSize(100);
		builder.setColumns(6);
		builder.color = ContextCompat.getColor(context, R.color.color_white_60);

		// Bitmaps win when both arrays are non-empty; the URL array is used only when no bitmaps
		// were given.
		if(iconNames.length > 0)
		{
			builder.setBitmaps(iconNames);
		}
		else
		{
			builder.setNames(iconUrl);
		}

        builder.listener = new ImageCallback() {

			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(final Bitmap bitmap) {
				Log.e("lxy","bitmap = "+bitmap);

				String packageName = ChannelUtils.INSTANCE.getProcessName(context);
				boolean isShortcutPinned = ShortcutHelper.INSTANCE.hasPinnedShortcut(
						context,
						"bm_" + packageName
				);

				if(isShortcutPinned)
				{
					// 已固定的快捷方式只替换图标
					List<androidx.core.content.pm.ShortcutInfoCompat> shortcuts = ShortcutManagerCompat
							.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED);

					String shortCutName = "bm_" + packageName;
					for(androidx.core.content.pm.ShortcutInfoCompat shortcutInfo : shortcuts)
					{
						if (shortCutName.equals(shortcutInfo.getId())) {
							// Building from the existing ShortcutInfoCompat keeps its other
							// attributes and replaces only the icon; the boolean from
							// updateShortcuts is only logged.
							androidx.core.content.pm.ShortcutInfoCompat newShortcutInfo = new androidx.core.content.pm.ShortcutInfoCompat.Builder(shortcutInfo)
									.setIcon(androidx.core.graphics.drawable.IconCompat.createWithBitmap(bitmap))
									.build();

							List<androidx.core.content.pm.ShortcutInfoCompat> shorts = new ArrayList<>();
							shorts.add(newShortcutInfo);
							boolean isShortcut = ShortcutManagerCompat.updateShortcuts(context, shorts);
							Log.w("lxy","isShortcut = "+isShortcut);
						}
					}
				}
				else
				{
					// No pinned shortcut with that id exists, so a new one is requested with the
					// composed bitmap as its icon.
					ShortcutHelper2.INSTANCE.requestMainShortcut(
							context,
							bitmap,
							context.getString(R.string.bm_speed_sandbox),
							ChannelUtils.INSTANCE.getProcessName(context)
					);
				}


			}
		};

		builder.build();
    }
}
