/*
 * Lists assignments from ResponseDatum records, each row showing a name, a file-type icon and a
 * download control. A click on that control first checks connectivity. It then enqueues the file
 * URL with the system DownloadManager and also starts an Asynk task with the same URL, which
 * copies the file to external storage behind a progress dialog. The assignmentFile field is shared
 * by all rows and holds whichever URL was clicked last. Asynk receives the URL as its argument, so
 * a later click does not change a running task. Without a connection only a toast is shown.
 */
package com.valnoren.studentapp.Adapters;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.institute.ResponseDatum;
import com.valnoren.studentapp.util.NetConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InstituteAssignmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; getItemCount treats null as empty, and onBindViewHolder indexes it only
     * for positions below that count.
     */
    private List<ResponseDatum> mInstituteAssignmentList;
    /**
     * Each download click writes this field and hands its value to the Asynk it starts.
     */
    String assignmentFile;

    public InstituteAssignmentListAdapter(Context mContext, List<ResponseDatum> mInstituteAssignmentList) {
        this.mInstituteAssignmentList=mInstituteAssignmentList;
        this.mContext = mContext;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.institute_assignment_list_item, parent, false);
        return new InstituteAssignmentListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InstituteAssignmentListAdapter.ItemViewHolder mItemViewHolder = (InstituteAssignmentListAdapter.ItemViewHolder) holder;
        // Keeps this holder out of RecyclerView's reuse pool, so its click listener stays tied to
        // this row's record.
        mItemViewHolder.setIsRecyclable(false);

        // Final so that the click listener below can read this row's own record after binding has
        // returned.
        final ResponseDatum modelItem = mInstituteAssignmentList.get(position);
        mItemViewHolder.assignmentName.setText(modelItem.getAssignmentName());


        // An empty icon URL falls back to the bundled book icon; a null value throws on equals.
        String image = modelItem.getFileTypeIcon();
        if (!image.equals(""))
            Glide.with(mContext).load(image).into(mItemViewHolder.assignmentImage);
        else {
            Glide.with(mContext).load(R.drawable.book_icon).into(mItemViewHolder.assignmentImage);
        }

        mItemViewHolder.assignmentDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stored before anything else, so the logs, the request and the task below all use
                // the URL of the row just clicked.
                assignmentFile = modelItem.getInstAssFile();

                if (NetConnection.isConnected(mContext)) {


                    // The DownloadManager request is handled by the system download service,
                    // separately from the Asynk copy started afterwards.
                    DownloadManager downloadmanager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(assignmentFile);

                    Log.e("file11111111   ", assignmentFile);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // Either Wi-Fi or mobile data may carry the download, and the notification is
                    // shown while it runs and remains after completion.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                            | DownloadManager.Request.NETWORK_MOBILE);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    Log.e("file11   ", assignmentFile);
                    request.setTitle("Downloading file");
                    request.setVisibleInDownloadsUi(true);
                    request.allowScanningByMediaScanner();
                    // The download system is told the type that the file's extension names.
                    request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(assignmentFile)));
                    downloadmanager.enqueue(request);
                    Log.e("file11111111   ", assignmentFile);

                    // A new task is created on each click, because an AsyncTask instance can be
                    // executed only once.
                    Asynk task = new Asynk();
                    task.execute(assignmentFile);


                }else {
                    Toast.makeText(mContext, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (mInstituteAssignmentList == null ? 0 : mInstituteAssignmentList.size());
    }

    /**
     * Downloads the file URL it is given into external storage while a progress dialog is shown.
     */
    class Asynk extends AsyncTask<String, Void, String> {
        /**
         * Created in onPreExecute on the UI thread and dismissed in onPostExecute, so it stays
         * visible for the whole background copy.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Downloading...");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Always reached, because doInBackground catches every exception, so the dialog is
            // dismissed after a failure too, and the failure is shown.
            progressDialog.dismiss();
            // A null result means success, so a completed copy ends without a toast.
            if (s != null) {
                Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            // Only the first argument is read; the click handler passes exactly one URL.
            String assignmentFile = f_url[0];
            try {
                URL url = new URL(assignmentFile);
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                Log.e("eeee", "onClick: " + assignmentFile);
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                Log.e("eeee", "onClick:111111 ");
                // The timestamp prefix gives repeated downloads of the same file different saved
                // names.
                String timestamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
                // Takes the text after the last slash as the file name: a URL ending in
                // /files/week1.pdf yields week1.pdf, while a URL ending in a slash yields an empty
                // name.
                String filename = assignmentFile.substring(assignmentFile.lastIndexOf('/') + 1, assignmentFile.length());
                Log.e("eeee", "onClick: 2222  " + filename);
                String savedFileName = timestamp + "_" + filename;
                String filePath = Environment.getExternalStorageDirectory() + "/Student App//Download/" + savedFileName;
                File fileData = new File(filePath);

                // FileOutputStream creates the file but not its folders; if the folder is missing
                // it throws, and the catch below turns that into the failure message.
                OutputStream output = new FileOutputStream(fileData);
                byte data[] = new byte[1024];

                // Copies in 1024-byte chunks; read returns -1 only at the end of the stream, and
                // count tells how many bytes of the buffer are valid.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }


                output.flush();


                output.close();
                input.close();
                Log.e("1111AG", "onClick: " + filePath + savedFileName);

            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                return "Download failed";
            }
            return null;
        }

    }

    /**
     * Looks up the row's name, download control and icon once per inflated row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView assignmentName,assignmentDownload, assignmentDescription;
        private ImageView assignmentImage;
        private String url, folderName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            assignmentName = itemView.findViewById(R.id.assignment_name);
            assignmentDownload = itemView.findViewById(R.id.assignment_download);
            assignmentImage = itemView.findViewById(R.id.assignment_image);


        }
    }

}
