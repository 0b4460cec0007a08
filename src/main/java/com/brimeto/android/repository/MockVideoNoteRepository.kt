/*
 * Serves a fixed feed-center JSON response that is built into the code, and turns it into a
 * Resource<ItemDocsData> for callers. getRelatedVideoNoteData reads the text through getMockJson.
 * It parses the text with Gson on the IO dispatcher, using ItemDocsTypeToken so the generic
 * argument survives, and wraps the outcome as SUCCESS or ERROR. No network, disk or mutable state
 * is involved, so every call parses the same text again and builds new objects with equal content.
 * The object holds only the immutable string, so callers have no call order to keep and no setup
 * to do first.
 */
package com.brimeto.android.repository

import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.model.ItemDocsData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BaseResponse
import unnamed.Resource

object MockVideoNoteRepository {

    /**
     * This is a raw string, so quotes and backslashes are kept literally. A dollar sign followed
     * by a name or a brace would still be treated as a Kotlin template, which matters when new
     * entries are pasted in. trimIndent removes the smallest indent shared by all non-blank lines.
     * Here that indent is zero, because the first line is the bare opening brace, so only the
     * trailing blank line is dropped and the tab-indented body stays as written. Gson ignores that
     * whitespace. The top level carries api, code, data, dmsg, msg and v. Inside data, total and
     * totalFormatted both say 16, the docs array holds 16 entries, and isEnd is true. Nothing here
     * checks that these agree, so an edit to the list should keep them in step by hand.
     */
    @JvmField
    val MOCK_JSON =   """{
	"api": "dwp.feed-center.userRecentlyViewed",
	"code": 1001,
	"data": {
		"total": 16,
		"docs": [{
			"client_url": "shopapp://discover_detail/1546869?customer_trace=1.feed.23.7.1546869..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_1",
				"clientUrl": "shopapp://user?userId=demo-user-id-01",
				"level": 0,
				"nickname": "Demo User 1",
				"avatar": "https://cdn.example/avatar/dmc/ede2c677-f4f9-49ae-a040-84f82a33eb60-400x400.jpg_120x120.jpg",
				"userIdentityId": 596146522,
				"userId": "demo-user-id-01",
				"username": "demo_user_1"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 1546869,
				"likedCountFormatted": "38",
				"countThreshold": 1000,
				"likedCount": 38,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 1280
			},
			"hasItem": false,
			"image_width": 1,
			"title": "New casual solid color simple round neck bat  pullover long-sleeved T-shirt women's top",
			"type": "feed",
			"feed_id": 1546869,
			"image_height": 1,
			"id": 1546869,
			"ctm": "1.feed.23.7.1546869..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/1e2ebeec-8d14-4ec4-9ece-79980e001ce4-754x754.png",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/483463?customer_trace=1.feed.23.7.483463..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_2",
				"clientUrl": "shopapp://user?userId=demo-user-id-02",
				"level": 3,
				"nickname": "Demo User 2",
				"bio": "All Hacoo haul items are linked below, hope you love as much as I do 💕",
				"avatar": "https://cdn.example/avatar/dmc/223ff37a-ab81-4934-b4cc-fc397eb926e7-600x600.jpg_120x120.jpg",
				"chatLink": "shopapp://customservice/txchat?force=true&chatId=people_demo_02_shop&chatName=Demo+User+2&chatType=1&action=popMessage",
				"userIdentityId": 638226774,
				"userId": "demo-user-id-02",
				"levelIcon": "https://cdn.example/dmc/0040a213-3d1c-4959-9108-4274208c9359-54x36.png",
				"username": "demo_user_2"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 483463,
				"likedCountFormatted": "85",
				"countThreshold": 1000,
				"likedCount": 85,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 1080,
				"materialHeight": 1440
			},
			"hasItem": false,
			"image_width": 3,
			"title": "Women's clothing",
			"type": "feed",
			"feed_id": 483463,
			"image_height": 4,
			"id": 483463,
			"ctm": "1.feed.23.7.483463..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/dmc/d0ad77bb-846c-4f13-89d2-3905d0db9e4a-1080x1440.png",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/5459879?customer_trace=1.feed.23.7.5459879..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_3",
				"clientUrl": "shopapp://user?userId=demo-user-id-03",
				"level": 0,
				"nickname": "Demo User 3",
				"avatar": "https://cdn.example/avatar/dmc/5f7ff7bd-8ed3-42cc-9cdb-203b7822acca-750x999.jpg_120x120.jpg",
				"chatLink": "shopapp://customservice/txchat?force=true&chatId=people_demo_03_shop&chatName=Demo+User+3&chatType=1&action=popMessage",
				"userIdentityId": 771576514,
				"userId": "demo-user-id-03",
				"username": "demo_user_3"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 5459879,
				"likedCountFormatted": "3",
				"countThreshold": 1000,
				"likedCount": 3,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 360,
				"materialHeight": 640
			},
			"hasItem": false,
			"image_width": 2,
			"title": "Women's Round Neck Cable Knit Sweater Mini Skirt",
			"type": "feed",
			"feed_id": 5459879,
			"image_height": 3,
			"id": 5459879,
			"ctm": "1.feed.23.7.5459879..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/feed/image/dmc/a03ed22a-252f-4a49-ba8e-e00642e66ae7-360x640.jpg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/2781387?customer_trace=1.feed.23.7.2781387..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_4",
				"clientUrl": "shopapp://user?userId=demo-user-id-04",
				"level": 0,
				"nickname": "Demo User 4",
				"avatar": "https://cdn.example/avatar/dmc/b68fe2ed-4567-4981-bba0-57a17bb08b54-300x300.png_120x120.jpg",
				"chatLink": "shopapp://customservice/txchat?force=true&chatId=people_demo_04_shop&chatName=Demo+User+4&chatType=1&action=popMessage",
				"userIdentityId": 743661565,
				"userId": "demo-user-id-04",
				"username": "demo_user_4"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 2781387,
				"likedCountFormatted": "26",
				"countThreshold": 1000,
				"likedCount": 26,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 1280
			},
			"hasItem": false,
			"image_width": 2,
			"title": "Cutwork Dress",
			"type": "feed",
			"feed_id": 2781387,
			"image_height": 3,
			"id": 2781387,
			"ctm": "1.feed.23.7.2781387..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/feed/image/dmc/f46b3bd3-b8fa-4b98-b0de-e8d1c7183d8e-720x1280.jpg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/426707?customer_trace=1.feed.23.7.426707..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_5",
				"clientUrl": "shopapp://user?userId=demo-user-id-05",
				"level": 0,
				"nickname": "Demo User 5",
				"avatar": "https://cdn.example/avatar/dmc/0858f6be-5dee-4e43-86be-9bf1ed7fb574-204x192.png_120x120.jpg",
				"userIdentityId": 630206768,
				"userId": "demo-user-id-05",
				"username": "demo_user_5"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 426707,
				"likedCountFormatted": "565",
				"countThreshold": 1000,
				"likedCount": 565,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 1080,
				"materialHeight": 1440
			},
			"hasItem": false,
			"image_width": 4,
			"title": "Suspender dress, long skirt,  end temperament banquet dress skirt",
			"type": "feed",
			"feed_id": 426707,
			"image_height": 5,
			"id": 426707,
			"ctm": "1.feed.23.7.426707..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/016a16f6-4d7a-41fa-8270-04db925e349d-750x949.png",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/59979?customer_trace=1.feed.23.7.59979..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_6",
				"clientUrl": "shopapp://user?userId=demo-user-id-06",
				"level": 0,
				"nickname": "Demo User 6",
				"avatar": "https://cdn.example/avatar/dmc/b63fecdd-86fe-446e-99cf-b36a885a2e69-280x292.jpg_120x120.jpg",
				"chatLink": "shopapp://customservice/txchat?force=true&chatId=merchant_31667&chatName=Demo+User+6&chatType=1&action=popMessage",
				"userIdentityId": 596146076,
				"userId": "demo-user-id-06",
				"username": "demo_user_6"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 59979,
				"likedCountFormatted": "18.5k",
				"countThreshold": 1000,
				"likedCount": 18525,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 1080,
				"materialHeight": 1080
			},
			"hasItem": false,
			"image_width": 1,
			"title": "Luxurious and chic summer silky women's pajamas, short-sleeved home clothes, thin  silk suit without gift box",
			"type": "feed",
			"feed_id": 59979,
			"image_height": 1,
			"id": 59979,
			"ctm": "1.feed.23.7.59979..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/cdbcfd4a-50af-4e2e-9f48-753505080ec1-800x800.jpeg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/1688630?customer_trace=1.feed.23.7.1688630..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_7",
				"clientUrl": "shopapp://user?userId=demo-user-id-07",
				"level": 0,
				"nickname": "Demo User 7",
				"avatar": "https://cdn.example/avatar/dmc/ba22f33c-a5e5-4d7e-bd4a-eb3aa8800a89-240x240.jpg_120x120.jpg",
				"userIdentityId": 596145855,
				"userId": "demo-user-id-07",
				"username": "demo_user_7"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 1688630,
				"likedCountFormatted": "494",
				"countThreshold": 1000,
				"likedCount": 494,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 960
			},
			"hasItem": false,
			"image_width": 1,
			"title": "Retro bag for women with large capacity versatile casual one-shoulder armpit bag work commuting bag for street fashion clothing with women's handbag",
			"type": "feed",
			"feed_id": 1688630,
			"image_height": 1,
			"id": 1688630,
			"ctm": "1.feed.23.7.1688630..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/04e8e0e7-b5ce-4667-955f-ab80d55b2bd1-1440x1440.jpg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/1959058?customer_trace=1.feed.23.7.1959058..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_8",
				"clientUrl": "shopapp://user?userId=demo-user-id-08",
				"level": 0,
				"nickname": "Demo User 8",
				"avatar": "https://cdn.example/avatar/dmc/0f7ca7a5-3371-426f-a606-43459003c717-1080x1345.jpg_120x120.jpg",
				"userIdentityId": 596145351,
				"userId": "demo-user-id-08",
				"username": "demo_user_8"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 1959058,
				"likedCountFormatted": "18",
				"countThreshold": 1000,
				"likedCount": 18,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 960
			},
			"hasItem": false,
			"image_width": 1,
			"title": "Women's 2025 new winter cashmere scarf: thickened tassels with love plaids, Korean version versatile can be used as a  scarf",
			"type": "feed",
			"feed_id": 1959058,
			"image_height": 1,
			"id": 1959058,
			"ctm": "1.feed.23.7.1959058..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/fd20acde-2f99-4615-a7d2-69114bd07c6d-1000x1000.jpg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/5203425?customer_trace=1.feed.23.7.5203425..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_9",
				"clientUrl": "shopapp://user?userId=demo-user-id-09",
				"level": 0,
				"nickname": "Demo User 9",
				"avatar": "https://cdn.example/avatar/dmc/af29753c-6cb1-4d91-97de-8a6b5e7c9ec1-640x630.jpg_120x120.jpg",
				"userIdentityId": 631219800,
				"userId": "demo-user-id-09",
				"username": "demo_user_9"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 5203425,
				"likedCountFormatted": "29",
				"countThreshold": 1000,
				"likedCount": 29,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 720
			},
			"hasItem": false,
			"image_width": 1,
			"title": "Wool socks thick socks for women in winter, velvet cashmere warm winter  stockings in winter, thick winter style autumn and winter",
			"type": "feed",
			"feed_id": 5203425,
			"image_height": 1,
			"id": 5203425,
			"ctm": "1.feed.23.7.5203425..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/14fb397b-73a3-4683-b0d7-b821ce541e41-800x800.jpg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/155135?customer_trace=1.feed.23.7.155135..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_10",
				"clientUrl": "shopapp://user?userId=demo-user-id-10",
				"level": 0,
				"nickname": "Demo User 10",
				"avatar": "https://cdn.example/avatar/dmc/69b0f311-d2cf-4b99-9d66-e0e63b638a91-400x400.png_120x120.jpg",
				"userIdentityId": 596145321,
				"userId": "demo-user-id-10",
				"username": "demo_user_10"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 155135,
				"likedCountFormatted": "210",
				"countThreshold": 1000,
				"likedCount": 210,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 960
			},
			"hasItem": false,
			"image_width": 1,
			"title": "Cosmetic bag portable large-capacity skin care product cosmetics storage bag travel toiletry cosmetic bag",
			"type": "feed",
			"feed_id": 155135,
			"image_height": 1,
			"id": 155135,
			"ctm": "1.feed.23.7.155135..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/d3235828-ed79-4c4e-80d3-ec2681986178-800x800.jpg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/199267?customer_trace=1.feed.23.7.199267..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_11",
				"clientUrl": "shopapp://user?userId=demo-user-id-11",
				"level": 0,
				"nickname": "Demo User 11",
				"avatar": "https://cdn.example/avatar/dmc/674c10e9-2fbb-4253-9fde-40f61ede3b49-400x400.jpg_120x120.jpg",
				"userIdentityId": 596146017,
				"userId": "demo-user-id-11",
				"username": "demo_user_11"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 199267,
				"likedCountFormatted": "3",
				"countThreshold": 1000,
				"likedCount": 3,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 480,
				"materialHeight": 640
			},
			"hasItem": false,
			"image_width": 1,
			"title": "Kawaii Design Smiling Face Slippers, Warm Slip  Soft Plush Cozy Shoes, Women's Indoor Home Slippers",
			"type": "feed",
			"feed_id": 199267,
			"image_height": 1,
			"id": 199267,
			"ctm": "1.feed.23.7.199267..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/d1bfb555-af25-489f-a9a2-e930a7fa1cd3-1024x1024.jpeg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/388697?customer_trace=1.feed.23.7.388697..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_12",
				"clientUrl": "shopapp://user?userId=demo-user-id-12",
				"level": 0,
				"nickname": "Demo User 12",
				"avatar": "https://cdn.example/avatar/dmc/e19eb337-8f68-4a76-a3ef-bc9f60b352ce-640x640.jpg_120x120.jpg",
				"chatLink": "shopapp://customservice/txchat?force=true&chatId=merchant_30603&chatName=Demo+User+12&chatType=1&action=popMessage",
				"userIdentityId": 596145595,
				"userId": "demo-user-id-12",
				"username": "demo_user_12"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 388697,
				"likedCountFormatted": "59",
				"countThreshold": 1000,
				"likedCount": 59,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 1280
			},
			"hasItem": false,
			"image_width": 3,
			"title": "Fruit print shorts outfits for women, elegant pleated tops, chic shorts, cotton linen outfits, summer fashion, 2024",
			"type": "feed",
			"feed_id": 388697,
			"image_height": 4,
			"id": 388697,
			"ctm": "1.feed.23.7.388697..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/fd82732a-d62a-4741-b347-dc163779020c-691x887.png",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/3518885?customer_trace=1.feed.23.7.3518885..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_13",
				"clientUrl": "shopapp://user?userId=demo-user-id-13",
				"level": 0,
				"nickname": "Demo User 13",
				"avatar": "https://cdn.example/avatar/dmc/0b4375b3-4c8a-4d49-b180-8c1db512135f-300x300.png_120x120.jpg",
				"chatLink": "shopapp://customservice/txchat?force=true&chatId=people_demo_13_shop&chatName=Demo+User+13&chatType=1&action=popMessage",
				"userIdentityId": 743310104,
				"userId": "demo-user-id-13",
				"username": "demo_user_13"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 3518885,
				"likedCountFormatted": "88",
				"countThreshold": 1000,
				"likedCount": 88,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 1280
			},
			"hasItem": false,
			"image_width": 2,
			"title": "buy this",
			"type": "feed",
			"feed_id": 3518885,
			"image_height": 3,
			"id": 3518885,
			"ctm": "1.feed.23.7.3518885..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/feed/image/dmc/952ebef8-aaea-4c10-aa8a-9f393199f6ba-720x1280.jpg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/5653624?customer_trace=1.feed.23.7.5653624..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_14",
				"clientUrl": "shopapp://user?userId=demo-user-id-14",
				"level": 0,
				"nickname": "Demo User 14",
				"avatar": "https://cdn.example/avatar/dmc/b3a734e2-949a-4623-a8b9-072c67fa705d-474x632.jpg_120x120.jpg",
				"chatLink": "shopapp://customservice/txchat?force=true&chatId=people_demo_14_shop&chatName=Demo+User+14&chatType=1&action=popMessage",
				"userIdentityId": 722442872,
				"userId": "demo-user-id-14",
				"username": "demo_user_14"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 5653624,
				"likedCountFormatted": "3",
				"countThreshold": 1000,
				"likedCount": 3,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 1280
			},
			"hasItem": false,
			"image_width": 2,
			"title": "#ootd  # ❤ outfit Women's Chic Elegant  two-piece set",
			"type": "feed",
			"feed_id": 5653624,
			"image_height": 3,
			"id": 5653624,
			"ctm": "1.feed.23.7.5653624..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/feed/image/dmc/b5fd56bf-0f56-4f1a-b21b-cef4cb785dcb-720x1280.jpg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/883664?customer_trace=1.feed.23.7.883664..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_15",
				"clientUrl": "shopapp://user?userId=demo-user-id-15",
				"level": 0,
				"nickname": "Demo User 15",
				"avatar": "https://cdn.example/avatar/dmc/15b38a6c-7707-4cbf-8c6c-17c259ccc8f7-1338x1338.png_120x120.jpg",
				"userIdentityId": 635112842,
				"userId": "demo-user-id-15",
				"username": "demo_user_15"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 883664,
				"likedCountFormatted": "1.3k",
				"countThreshold": 1000,
				"likedCount": 1313,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 720
			},
			"hasItem": false,
			"image_width": 1,
			"title": "end  underarms women's niche design crescent  bag soft leather shoulder bag women's bag",
			"type": "feed",
			"feed_id": 883664,
			"image_height": 1,
			"id": 883664,
			"ctm": "1.feed.23.7.883664..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/9adafd5b-369d-4c4f-b016-7b89d0e527a9-750x750.jpg",
			"status": 1
		}, {
			"client_url": "shopapp://discover_detail/647545?customer_trace=1.feed.23.7.647545..5ofha_pGBTNV42.",
			"userInfo": {
				"homepageUrl": "shopapp://user?userKey=demo_user_16",
				"clientUrl": "shopapp://user?userId=demo-user-id-16",
				"level": 0,
				"nickname": "Demo User 16",
				"avatar": "https://cdn.example/avatar/dmc/2bf20755-b9b1-4cc1-bf6d-f54e5582f109-400x400.jpeg_120x120.jpg",
				"chatLink": "shopapp://customservice/txchat?force=true&chatId=merchant_46765&chatName=Demo+User+16&chatType=1&action=popMessage",
				"userIdentityId": 596146218,
				"userId": "demo-user-id-16",
				"username": "demo_user_16"
			},
			"pinned": false,
			"interactInfo": {
				"feedId": 647545,
				"likedCountFormatted": "700",
				"countThreshold": 1000,
				"likedCount": 700,
				"liked": false
			},
			"rtTag": {
				"img": "https://cdn.example/dmc/ee4b6273-c1ee-47c1-92c9-7a05317de11a-69x69.png",
				"width": 23,
				"height": 23
			},
			"videoInfo": {
				"materialWidth": 720,
				"materialHeight": 720
			},
			"hasItem": false,
			"image_width": 1,
			"title": "Children's snow boots 2024 winter new style plus velvet and thickened girls' anti-slip medium and large children's soft-soled waterproof  cotton",
			"type": "feed",
			"feed_id": 647545,
			"image_height": 1,
			"id": 647545,
			"ctm": "1.feed.23.7.647545..5ofha_pGBTNV42.",
			"display_image": "https://cdn.example/item/images/dmc/642d5112-db4d-4605-8cb4-ffeac6e4cbbb-800x800.jpg",
			"status": 1
		}],
		"totalFormatted": "16",
		"cparam": "1763717957",
		"isEnd": true
	},
	"dmsg": "",
	"msg": "",
	"v": "1"
}
    """.trimIndent()

    /**
     * Returns the same string instance on every call. getRelatedVideoNoteData reads its input only
     * through this function, so serving different text means changing just this body. The parsing
     * and wrapping code does not need to change.
     */
    fun getMockJson(): String {
        return MOCK_JSON
    }

    // Returns the bundled mock feed; feedId is not used.
    suspend fun getRelatedVideoNoteData(
        feedId: String
    ): Resource<ItemDocsData>  = withContext(Dispatchers.IO) {
        // Runs inside withContext(Dispatchers.IO). The caller suspends until parsing finishes and
        // then gets the Resource back on its own context. The JSON is parsed on the IO pool rather
        // than the caller's thread, which may be the main thread.
        val s = getMockJson()
        // A plain class literal would lose the generic argument to erasure, and Gson would then
        // have no target class for data. Passing ItemDocsTypeToken().type gives Gson the full type
        // BaseResponse<ItemDocsData>, so data is built as ItemDocsData. The result is typed as
        // nullable because fromJson returns null when the input holds no JSON value, for example
        // empty or whitespace-only text. Text that is present but malformed makes fromJson throw
        // JsonSyntaxException instead. Nothing here catches it, so it leaves withContext and
        // reaches the caller as an exception rather than as an ERROR Resource. A new Gson instance
        // is created on each call.
        val vg: BaseResponse<ItemDocsData>? =
            Gson().fromJson(s, ItemDocsTypeToken().type)
        // The only way to reach the ERROR branch is a null result from fromJson. With the current
        // MOCK_JSON, which parses to a non-null object, every call takes the else branch.
        if (vg == null) {
            // The ERROR Resource is built entirely from literals: Status.ERROR, an empty string,
            // null in the payload position, 5001 and the message "error". None of these come from
            // the JSON. Arguments are positional, so reordering parameters in Resource would
            // silently change what each value means here. On this path the caller gets no detail
            // beyond the code and message.
            return@withContext Resource(
                Status.ERROR,
                "",
                null,
                null,
                null,
                5001,
                "error"
            )
        } else {
            // The code 1001 is written literally here and matches the "code" field in MOCK_JSON.
            // The parsed response's own code is never read, so changing "code" in the JSON does
            // not change this value. The payload is vg.data, and the message is null on
            // success.
            return@withContext Resource(
                Status.SUCCESS,
                "",
                null,
                vg.data,
                null,
                1001,
                null
            )
        }
    }
}
