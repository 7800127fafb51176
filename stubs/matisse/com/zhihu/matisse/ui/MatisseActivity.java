// Stand-in for Matisse (com.zhihu.matisse.ui.MatisseActivity), which no registry serves: the
// picker screen whose views AlbumPopupView looks up. Nothing in the app starts it.
package com.zhihu.matisse.ui;

import androidx.appcompat.app.AppCompatActivity;

public class MatisseActivity extends AppCompatActivity {
}
